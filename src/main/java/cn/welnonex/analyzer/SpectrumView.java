/*
 * Draws bars from a magnitude array that setMagnitudes hands in along with its sample rate. Each
 * call replaces the array and schedules a redraw, and onDraw turns the bins into bar heights.
 * Nothing is drawn before the first call.
 */
package cn.welnonex.analyzer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.zhiyin.R;

/**
 * Draws a spectrum as BARS bars from 0 to MAX_HZ, each as high as its loudest bin on a scale of
 * -80..0 dB of full scale.
 */
public class SpectrumView extends View {
    private static final int BARS = 64;
    private static final double MAX_HZ = 5000;

    private final Paint paint = new Paint();
    private double[] magnitudes;
    private int sampleRate;

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.analyzer_bar));
    }

    public void setMagnitudes(double[] magnitudes, int sampleRate) {
        this.magnitudes = magnitudes;
        this.sampleRate = sampleRate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (magnitudes == null) {
            return;
        }
        // The array holds half an FFT's bins, so n is the FFT size; at n = 4096 and 44100 Hz, 5000
        // * 4096 / 44100 gives 464 bins, so each bar covers 7 bins of about 10.8 Hz.
        int n = magnitudes.length * 2;
        double fullScale = 32768.0 * n / 4;  // 满幅正弦波的幅度
        int binsPerBar = Math.max(1, (int) (MAX_HZ * n / sampleRate) / BARS);
        float barWidth = (float) getWidth() / BARS;
        for (int bar = 0; bar < BARS; bar++) {
            double max = 0;
            for (int i = bar * binsPerBar; i < (bar + 1) * binsPerBar && i < magnitudes.length; i++) {
                max = Math.max(max, magnitudes[i]);
            }
            // The 1e-9 keeps log10 off zero: an all-zero bar gives -180 dB, which is clamped to no
            // height, while -40 dB fills half the height.
            double db = 20 * Math.log10(max / fullScale + 1e-9);
            float h = (float) (Math.max(0, Math.min(1, (db + 80) / 80)) * getHeight());
            canvas.drawRect(bar * barWidth + 1, getHeight() - h, (bar + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
