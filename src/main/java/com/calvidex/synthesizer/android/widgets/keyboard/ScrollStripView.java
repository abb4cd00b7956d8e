/*
 * Draws one equal-width cell per white key from KeyboardView.LOWEST_WHITE to HIGHEST_WHITE, with a
 * translucent band over the white keys the bound keyboard shows. A touch or drag maps its x
 * position to a white key and pans the keyboard so that key sits mid-band. The keyboard clamps the
 * request, and the strip redraws to follow.
 */
package com.calvidex.synthesizer.android.widgets.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip showing all 52 white keys A0..C8 with the part the keyboard shows marked; touching or
 * dragging on it pans the keyboard so that part is centred under the finger.
 */
public class ScrollStripView extends View {

    /**
     * 63 - 12 + 1 = 52 white keys.
     */
    private static final int KEYS = KeyboardView.HIGHEST_WHITE - KeyboardView.LOWEST_WHITE + 1;

    private KeyboardView keyboard;
    private final Paint paint = new Paint();

    public ScrollStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindKeyboard(KeyboardView keyboard) {
        this.keyboard = keyboard;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a keyboard or a laid-out width there is nothing to pan and no divisor; returning
        // false leaves the event unconsumed.
        if (keyboard == null || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // x is a float, so only the cast truncates: on a 520-pixel strip, x = 100 gives 12 +
            // 100 * 52 / 520 = 22.
            int center = KeyboardView.LOWEST_WHITE + (int) (event.getX() * KEYS / getWidth());
            // Subtracting half the visible count centres the band; with 28 visible and centre 22
            // the request is 8, which setFirstWhiteKey raises to 12.
            keyboard.setFirstWhiteKey(center - keyboard.getVisibleWhiteKeys() / 2);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float keyWidth = getWidth() / (float) KEYS;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xff808080);
        for (int k = 1; k < KEYS; k++) {
            canvas.drawLine(k * keyWidth, 0, k * keyWidth, getHeight(), paint);
        }
        if (keyboard != null) {
            float left = (keyboard.getFirstWhiteKey() - KeyboardView.LOWEST_WHITE) * keyWidth;
            paint.setColor(0x804fc3f7);
            canvas.drawRect(left, 0, left + keyboard.getVisibleWhiteKeys() * keyWidth, getHeight(), paint);
        }
    }
}
