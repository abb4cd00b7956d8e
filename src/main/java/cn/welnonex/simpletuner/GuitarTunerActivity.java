/*
 * Names the guitar open string nearest to the heard pitch, its frequency, and whether it is in
 * tune, sharp or flat. A MicReader running between onResume and onPause hands each new sample
 * window to onSamples on the main thread, which estimates the pitch, picks the string fewest cents
 * away and updates the views. stringNames must match STRING_KEYS in order and length.
 */
package cn.welnonex.simpletuner;

import android.os.Bundle;
import android.widget.TextView;

import cn.raldanix.p18_genchang.P18Activity;
import cn.raldanix.p18_genchang.P18MeterView;
import cn.welnonex.BaseActivity1;
import cn.welnonex.tunner.MicReader;
import cn.welnonex.tunner.PitchEstimator;
import cn.welnonex.tunner.TunerActivity;
import cn.zhiyin.R;

import java.util.Locale;

/**
 * 吉他调音器: which open string the heard tone is nearest to, and whether it is flat or sharp.
 */
public class GuitarTunerActivity extends BaseActivity1 implements MicReader.Listener {

    /** The open strings E2 A2 D3 G3 B3 E4 as piano keys, in the order of R.array.guitar_strings. */
    private static final int[] STRING_KEYS = { 19, 24, 29, 34, 38, 43 };

    private final MicReader micReader = new MicReader();
    private String[] stringNames;
    private TextView stringView;
    private TextView frequencyView;
    private TextView stateView;
    private P18MeterView meterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guitar_tuner);
        requestAudioPermission(2);
        setTitle(getString(R.string.guitar_tuner_title));
        stringNames = getResources().getStringArray(R.array.guitar_strings);
        stringView = findViewById(R.id.gt_string);
        frequencyView = findViewById(R.id.gt_frequency);
        stateView = findViewById(R.id.gt_state);
        meterView = findViewById(R.id.gt_meter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without microphone permission start returns false, and no reading appears until the next
        // onResume calls start again.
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
        // A negative result means silence or no clear tone; the last reading stays on screen.
        if (hz < 0) {
            return;
        }
        // The smallest absolute cent distance wins, and ties keep the lower string; for 100 Hz, A2
        // (110 Hz) is about -165 cents away and E2 (82.41 Hz) about +335, so A2 is chosen and
        // shown as flat.
        int nearest = 0;
        for (int i = 1; i < STRING_KEYS.length; i++) {
            if (Math.abs(PitchEstimator.cents(hz, PitchEstimator.keyFrequency(STRING_KEYS[i])))
                    < Math.abs(PitchEstimator.cents(hz, PitchEstimator.keyFrequency(STRING_KEYS[nearest])))) {
                nearest = i;
            }
        }
        double cents = PitchEstimator.cents(hz, PitchEstimator.keyFrequency(STRING_KEYS[nearest]));
        stringView.setText(stringNames[nearest]);
        frequencyView.setText(String.format(Locale.getDefault(), "%4.2fHz", hz));
        stateView.setText(TunerActivity.deviationText(this, cents));
        // The meter shows the distance to the string, not to the nearest note.
        P18Activity.TunerQuestion state = new P18Activity.TunerQuestion(hz);
        state.noteIndex = STRING_KEYS[nearest];
        meterView.question = state;
        meterView.invalidate();
    }
}
