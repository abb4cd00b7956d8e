package com.calvidex.synthesizer.android.widgets.keyboard;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {

    private KeyboardView keyboard;

    @Before
    public void setUp() {
        // "2row": two rows of 14 white keys, each key 100 x 200 px, black keys in the top 120 px.
        keyboard = new KeyboardView(RuntimeEnvironment.getApplication(), null);
        keyboard.setKeyboardSpec(KeyboardSpec.fromName("2row"));
        // 1400 x 400 px gives 14 keys of 100 px per row and rows 200 px high, so the top row ends
        // at y = 200.
        keyboard.layout(0, 0, 1400, 400);
    }

    @Test
    public void hitTestFindsWhiteAndBlackKeysInBothRows() {
        assertEquals(48, keyboard.noteAt(50, 150));   // C3, first key of the top row
        assertEquals(49, keyboard.noteAt(100, 50));   // C#3 on the C|D edge
        // x = 135 is 35 px right of the edge, already outside the black key.
        assertEquals(50, keyboard.noteAt(135, 50));   // beside the black key: D3
        assertEquals(53, keyboard.noteAt(300, 50));   // no black key between E and F: F3
        assertEquals(71, keyboard.noteAt(1350, 50));  // B4, last of the top row
        assertEquals(72, keyboard.noteAt(50, 350));   // C5 starts the bottom row
        // y = 400 is the bottom edge, outside the view, so there is no key.
        assertEquals(-1, keyboard.noteAt(50, 400));
    }

    @Test
    public void scrollStripPansWithinTheEightyEightKeys() {
        ScrollStripView strip = new ScrollStripView(RuntimeEnvironment.getApplication(), null);
        strip.bindKeyboard(keyboard);
        strip.layout(0, 0, 520, 40);
        long t = SystemClock.uptimeMillis();
        // Touching the left end pans to the lowest keys, so the top row starts at A0.
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 20, 0));
        assertEquals(21, keyboard.noteAt(50, 150));   // A0
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 519, 20, 0));
        // The right end pans to the top, so the last 28 white keys run from D4 (62) to C8 (108).
        assertEquals(108, keyboard.noteAt(1350, 350)); // C8 ends the bottom row
        assertEquals(62, keyboard.noteAt(50, 150));
    }
}
