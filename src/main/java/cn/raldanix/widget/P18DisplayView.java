/*
 * A panel showing a tuner question's note name, accidental sign, octave index and frequency, all
 * read from the public state field. Callers set state and then call refreshDisplay. Nothing
 * redraws on its own, and a null state leaves the texts as they were.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldanix.p18_genchang.P18Activity;
import cn.zhiyin.R;

import java.util.Locale;

public class P18DisplayView extends RelativeLayout {

	private static final int SEMITONES_PER_OCTAVE = 12;
	/**
	 * Both tables are indexed by the semitone offset 0..11 from the base and read together. For
	 * example, offset 1 gives C with a sharp and offset 3 gives E with a flat.
	 */
	private static final String[] NOTE_NAMES = { "C", "C", "D", "E", "E", "F", "F", "G", "A", "A", "B", "B" };
	private static final String[] ACCIDENTAL_SIGNS = { "", "♯", "", "♭", "", "", "♯", "", "♭", "", "♭", "" };
	public P18Activity.TunerQuestion state;

	public P18DisplayView(Context context) {
		this(context, null);
	}

	public P18DisplayView(Context context, AttributeSet attrs) {

		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.p18_display_view, this, true);
		noteView = (TextView) view.findViewById(R.id.p18_disv_note);

		signView = (TextView) view.findViewById(R.id.p18_disv_up);
		indexView = (TextView) view.findViewById(R.id.p18_disv_index);
		frequencyView = (TextView) view.findViewById(R.id.p18_disv_frequency);
	}

	private TextView noteView;
	private TextView signView;
	private TextView indexView;
	private TextView frequencyView;

	public void refreshDisplay() {
		if (state == null) {
			return;
		}
		// Adding 12 before % keeps offsets from -12 upward in range; for example, offset -1 maps
		// to index 11, B. An offset below -12 leaves the sum negative, and % then gives a negative
		// index.
		String note = String.format(Locale.getDefault(), "%s",
				NOTE_NAMES[((state.noteIndex - state.baseIndex) + SEMITONES_PER_OCTAVE) % SEMITONES_PER_OCTAVE]);
		String sign = String.format(Locale.getDefault(), "%s",
				ACCIDENTAL_SIGNS[(state.noteIndex - state.baseIndex + SEMITONES_PER_OCTAVE) % SEMITONES_PER_OCTAVE]);
		// Integer division truncates toward zero, so offsets -11 through 11 all give 0 and offset
		// 13 gives 1.
		String index = String.format(Locale.getDefault(), "%d",
				((state.noteIndex - state.baseIndex)) / SEMITONES_PER_OCTAVE);
		// Two decimals, so 440.0 gives 440.00Hz; the default locale may use a comma as the
		// separator.
		String frequency = String.format(Locale.getDefault(), "%4.2fHz", state.frequency);

		noteView.setText(note);
		signView.setText(sign);
		indexView.setText(index);
		frequencyView.setText(frequency);

	}
}
