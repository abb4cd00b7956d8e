/*
 * Shows the nearest note, its frequency and how many cents it is off, for whatever the microphone
 * hears. Between onResume and onPause a MicReader feeds each sample window to onSamples, which
 * estimates the pitch and builds one TunerQuestion that both the display and the meter read.
 * deviationText turns cents into the status text and is also used by the guitar tuner.
 */
package cn.welnonex.tunner;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.raldanix.p18_genchang.P18Activity;
import cn.raldanix.p18_genchang.P18MeterView;
import cn.raldanix.widget.P18DisplayView;
import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

/**
 * 调音器: the nearest note to what the microphone hears, its octave, the frequency and how far off
 * it is.
 */
public class TunerActivity extends BaseActivity1 implements MicReader.Listener {

    private final MicReader micReader = new MicReader();
    private P18DisplayView displayView;
    private P18MeterView meterView;
    private TextView centsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuner);
        requestAudioPermission(1);
        setTitle(getString(R.string.tuner_title));
        displayView = findViewById(R.id.tuner_display);
        meterView = findViewById(R.id.tuner_meter);
        centsView = findViewById(R.id.tuner_cents);
    }

    @Override
    protected void onResume() {
        super.onResume();
        micReader.start(this, this);
    }

    @Override
    protected void onPause() {
        micReader.stop();
        super.onPause();
    }

    @Override
    public void onSamples(short[] window) {
        double hz = PitchEstimator.estimate(window, window.length, MicReader.SAMPLE_RATE);
        if (hz < 0) {
            return;
        }
        P18Activity.TunerQuestion state = new P18Activity.TunerQuestion(hz);
        displayView.state = state;
        displayView.refreshDisplay();
        meterView.question = state;
        meterView.invalidate();
        // The cents are measured against the key the TunerQuestion holds in noteIndex; if that is
        // 48 (A4, 440 Hz), 445 Hz gives about +19.6 cents.
        centsView.setText(deviationText(this, PitchEstimator.cents(hz, PitchEstimator.keyFrequency(state.noteIndex))));
    }

    /**
     * "音准" within 5 cents, else how many cents sharp or flat.
     */
    public static String deviationText(Context context, double cents) {
        // Rounding comes first, so 5.4 counts as in tune and 5.6 as 6 sharp; Math.round sends -5.5
        // to -5, which is in tune too.
        int rounded = (int) Math.round(cents);
        if (Math.abs(rounded) <= 5) {
            return context.getString(R.string.tuner_in_tune);
        }
        return context.getString(rounded > 0 ? R.string.tuner_sharp : R.string.tuner_flat, Math.abs(rounded));
    }
}
