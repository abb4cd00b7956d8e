/*
 * Draws the tuner scale and needle on top of what P18TunerView draws, using the inherited
 * viewWidth, viewHeight, paint, resources and question. The scale maps -50..+50 cents linearly
 * across the width. The needle is drawn only once a question exists.
 */
package cn.raldanix.p18_genchang;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.welnonex.tunner.PitchEstimator;
import cn.zhiyin.R;

/**
 * Tuner meter: a scale of -50..+50 cents around the question's key and a needle at the measured
 * frequency, green when within 5 cents.
 */
public class P18MeterView extends P18TunerView {

    public P18MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = viewWidth - 6;
        float height = viewHeight - 6;
        paint.setStrokeWidth(2);
        paint.setColor(resources.getColor(R.color.tuner_scale));
        for (int c = -50; c <= 50; c += 10) {  // 每 10 音分一格
            // Maps cents to x linearly: c = -50 gives 0, c = 0 gives width / 2, and c = +50 gives
            // width.
            float x = width / 2 + c * width / 100;
            // Only the centre tick runs the full height; the other ticks cover the bottom third.
            canvas.drawLine(x, c == 0 ? 0 : height * 2 / 3, x, height, paint);
        }
        if (question == null) {
            return;
        }
        // Signed cents of the measured frequency against the frequency of the question's key,
        // where positive means sharp.
        double cents = PitchEstimator.cents(question.frequency, PitchEstimator.keyFrequency(question.noteIndex));
        // Clamps to the scale so a far-off reading pins the needle to an edge: for example, 80
        // cents draws at +50, the right end.
        float x = (float) (width / 2 + Math.max(-50, Math.min(50, cents)) * width / 100);
        paint.setStrokeWidth(6);
        // Uses the in-tune colour for -5..+5 cents inclusive and the off colour otherwise.
        paint.setColor(resources.getColor(Math.abs(cents) <= 5 ? R.color.tuner_in_tune : R.color.tuner_off));
        canvas.drawLine(x, 0, x, height, paint);
    }
}
