package com.calvidex.synthesizer.android.widgets.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.calvidex.synthesizer.core.midi.MidiEventListener;

/**
 * A multi-touch piano keyboard in one or more rows (KeyboardSpec). Touches are sent to the MIDI
 * listener as note-on/off on channel 0; a key lights only when setNoteState says it sounds.
 * White keys are counted from MIDI note 0; the keyboard pans over the 88 keys A0..C8.
 */
public class KeyboardView extends View {

    /** Semitones above C of the seven white keys. */
    private static final int[] WHITE = {0, 2, 4, 5, 7, 9, 11};
    /** White-key index of A0 (MIDI 21) and C8 (MIDI 108). */
    static final int LOWEST_WHITE = 12;
    /**
     * whiteNote(63) = 12*9 + 0 = 108 and whiteNote(12) = 12 + 9 = 21, so 52 white keys in all.
     */
    static final int HIGHEST_WHITE = 63;
    private static final float BLACK_WIDTH = 0.6f;
    private static final float BLACK_HEIGHT = 0.6f;
    private static final int LIT_WHITE = 0xff4fc3f7;
    private static final int LIT_BLACK = 0xff1565c0;

    private KeyboardSpec spec = KeyboardSpec.fromName("2row");
    private MidiEventListener listener;
    private float velSens = 0.5f;
    private float velAvg = 64;
    /** The first white key shown, C3 at the start. */
    private int firstWhite = 28;
    /**
     * Velocity per MIDI note 0..127. A key lights while its entry is above 0.
     */
    private final int[] noteState = new int[128];
    /** Pointer id to the note it holds. */
    private final SparseIntArray touches = new SparseIntArray();
    private final Paint paint = new Paint();

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardSpec(KeyboardSpec spec) {
        this.spec = spec;
        // Re-clamps the pan, because the visible key count may have changed.
        setFirstWhiteKey(firstWhite);
    }

    /**
     * A touch of pressure p plays velocity avg * (1 + sens * (p - 1)), kept within 1..127.
     */
    public void setVelocitySensitivity(float sens, float avg) {
        // With sens 0.5 and avg 64: pressure 1 gives 64, and pressure 0.2 gives 64 * 0.6 = 38.4,
        // rounded to 38.
        velSens = sens;
        velAvg = avg;
    }

    public void setMidiListener(MidiEventListener listener) {
        this.listener = listener;
    }

    /**
     * Lights key (a MIDI note) while velocity is above 0.
     */
    public void setNoteState(int key, int velocity) {
        // Notes outside 0..127 are ignored.
        if (key >= 0 && key < noteState.length) {
            noteState[key] = velocity;
            invalidate();
        }
    }

    public int getVisibleWhiteKeys() {
        return spec.rows * spec.whiteKeysPerRow;
    }

    public int getFirstWhiteKey() {
        return firstWhite;
    }

    /**
     * Pans so that white key w comes first, kept inside A0..C8.
     */
    public void setFirstWhiteKey(int w) {
        // With 28 visible keys the first can be at most 64 - 28 = 36, so the last shown is C8. The
        // lower bound is applied last and wins if more than 52 keys are visible.
        firstWhite = Math.max(LOWEST_WHITE, Math.min(w, HIGHEST_WHITE + 1 - getVisibleWhiteKeys()));
        invalidate();
    }

    static int whiteNote(int w) {
        // Example: w = 28 gives 12*4 + 0 = 48. Needs w >= 0, which the pan clamp guarantees.
        return 12 * (w / 7) + WHITE[w % 7];
    }

    /**
     * The black key on the left edge of white key b of the row, or -1 where there is none.
     */
    private int blackNote(int rowStart, int b) {
        // b runs from 0 to whiteKeysPerRow. At b = 0 the left neighbour lies outside the row.
        int left = whiteNote(rowStart + b - 1);
        int note = left + 1;
        // A black key exists only where the two white neighbours are two semitones apart, not at
        // E-F or B-C. Notes outside A0..C8 (21..108) are dropped.
        if (whiteNote(rowStart + b) != note + 1 || note < 21 || note > 108) {
            return -1;
        }
        return note;
    }

    /**
     * The MIDI note under (x, y), or -1 outside the keys.
     */
    public int noteAt(float x, float y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return -1;
        }
        float rowHeight = getHeight() / (float) spec.rows;
        float keyWidth = getWidth() / (float) spec.whiteKeysPerRow;
        int row = (int) (y / rowHeight);
        int rowStart = firstWhite + row * spec.whiteKeysPerRow;
        float fx = x / keyWidth;
        // Only the upper BLACK_HEIGHT of a row can hit a black key. It must lie within ±0.3 key
        // widths of the nearest white-key boundary.
        if (y - row * rowHeight < BLACK_HEIGHT * rowHeight) {
            int b = Math.round(fx);
            if (Math.abs(fx - b) < BLACK_WIDTH / 2) {
                int note = blackNote(rowStart, b);
                if (note >= 0) {
                    return note;
                }
            }
        }
        // Otherwise the white key is the one under the floor of fx.
        return whiteNote(rowStart + (int) fx);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int i = event.getActionIndex();
                // getActionIndex selects the pointer that went down, not pointer 0.
                press(event.getPointerId(i), noteAt(event.getX(i), event.getY(i)), velocity(event, i));
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // A finger sliding onto another key releases the old one and plays the new one.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int id = event.getPointerId(i);
                    int note = noteAt(event.getX(i), event.getY(i));
                    // An untracked pointer reads as -1, so a finger that stays off the keys does
                    // nothing.
                    if (note != touches.get(id, -1)) {
                        release(id);
                        // Sliding off the keys only releases, because press ignores -1.
                        press(id, note, velocity(event, i));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                release(event.getPointerId(event.getActionIndex()));
                break;
            case MotionEvent.ACTION_CANCEL:
                // release deletes the entry each time, so this loop always ends.
                while (touches.size() > 0) {
                    release(touches.keyAt(0));
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private int velocity(MotionEvent event, int i) {
        int v = Math.round(velAvg * (1 + velSens * (event.getPressure(i) - 1)));
        // Kept at 1 or more because a MIDI note-on with velocity 0 means note-off.
        return Math.max(1, Math.min(127, v));
    }

    private void press(int pointerId, int note, int velocity) {
        if (note < 0) {
            return;
        }
        touches.put(pointerId, note);
        if (listener != null) {
            // The key is not lit here. It lights only when setNoteState reports it sounding.
            listener.noteOn(0, note, velocity);
        }
    }

    private void release(int pointerId) {
        int note = touches.get(pointerId, -1);
        if (note < 0) {
            return;
        }
        touches.delete(pointerId);
        if (listener != null) {
            listener.noteOff(0, note, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) spec.rows;
        float keyWidth = getWidth() / (float) spec.whiteKeysPerRow;
        for (int row = 0; row < spec.rows; row++) {
            int rowStart = firstWhite + row * spec.whiteKeysPerRow;
            float top = row * rowHeight;
            for (int k = 0; k < spec.whiteKeysPerRow; k++) {
                paint.setStyle(Paint.Style.FILL);
                // The index stays within 21..108 because the pan clamp keeps rowStart + k at 63 or
                // less.
                paint.setColor(noteState[whiteNote(rowStart + k)] > 0 ? LIT_WHITE : 0xffffffff);
                canvas.drawRect(k * keyWidth, top, (k + 1) * keyWidth, top + rowHeight, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(0xff808080);
                canvas.drawRect(k * keyWidth, top, (k + 1) * keyWidth, top + rowHeight, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // Inclusive bound, so the black keys straddling both row edges are drawn as halves.
            for (int b = 0; b <= spec.whiteKeysPerRow; b++) {
                int note = blackNote(rowStart, b);
                if (note >= 0) {
                    paint.setColor(noteState[note] > 0 ? LIT_BLACK : 0xff000000);
                    // Centred on boundary b, using the same geometry noteAt hit-tests against.
                    canvas.drawRect((b - BLACK_WIDTH / 2) * keyWidth, top,
                            (b + BLACK_WIDTH / 2) * keyWidth, top + BLACK_HEIGHT * rowHeight, paint);
                }
            }
        }
    }
}
