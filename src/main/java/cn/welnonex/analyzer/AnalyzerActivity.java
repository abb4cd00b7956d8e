/*
 * Spectrum screen. MicReader runs between onResume and onPause and hands each window of samples to
 * onSamples. Spectrum turns the window into bin magnitudes, which feed both the bar view and the
 * peak-frequency search.
 */
package cn.welnonex.analyzer;

import android.os.Bundle;
import android.widget.TextView;

import cn.welnonex.BaseActivity1;
import cn.welnonex.tunner.MicReader;
import cn.zhiyin.R;

/**
 * 频谱分析: the microphone's spectrum as bars and its strongest frequency.
 */
public class AnalyzerActivity extends BaseActivity1 implements MicReader.Listener {

    /**
     * One reader for the activity's lifetime, started and stopped with the resume and pause cycle.
     */
    private final MicReader micReader = new MicReader();
    private SpectrumView spectrumView;
    private TextView peakView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzer);
        // Request code 4 identifies this request in the permission result.
        requestAudioPermission(4);
        setTitle(getString(R.string.analyzer_title));
        spectrumView = findViewById(R.id.analyzer_spectrum);
        peakView = findViewById(R.id.analyzer_peak);
    }

    @Override
    protected void onResume() {
        super.onResume();
        micReader.start(this, this);
    }

    @Override
    protected void onPause() {
        // Stops reading before the activity goes into the background.
        micReader.stop();
        super.onPause();
    }

    @Override
    public void onSamples(short[] window) {
        // Gives one magnitude per bin, half as many as there are samples.
        double[] magnitudes = Spectrum.magnitudes(window);
        spectrumView.setMagnitudes(magnitudes, MicReader.SAMPLE_RATE);
        double peak = Spectrum.peakHz(magnitudes, MicReader.SAMPLE_RATE);
        // peakHz returns -1 for quiet input, so the last peak stays on screen.
        if (peak > 0) {
            peakView.setText(getString(R.string.analyzer_peak, peak));
        }
    }
}
