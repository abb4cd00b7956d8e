/*
 * Drives the piano and settings activities under Robolectric with synthetic touches and clicks. It
 * checks two outputs: the text lines the engine reports through AndroidGlue's stats bytes, and the
 * fill colours recorded when the keyboard is drawn. Every check drains the stats first, so each
 * assertion sees only the events since the previous read.
 */
package com.calvidex.synthesizer.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvidex.synthesizer.android.AndroidGlue;
import com.calvidex.synthesizer.android.widgets.keyboard.KeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import cn.zhiyin.R;
import cn.zhiyin.StartApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SynPianoActivity2Test {

    @Before
    public void setUp() throws Exception {
        StartApp.bindServices();
        // Discards whatever binding and startup reported, so a test's first read holds only its
        // own events.
        engineStats();
    }

    /** What the engine stand-in reported since the last call. */
    private static String engineStats() {
        AndroidGlue glue = new AndroidGlue();
        // The buffer is sized to everything pending, so one read takes it all; with nothing
        // pending this returns an empty string.
        byte[] buf = new byte[glue.statsBytesAvailable()];
        glue.readStatsBytes(buf, 0, buf.length);
        return new String(buf);
    }

    private static SynPianoActivity2 startPiano() {
        SynPianoActivity2 activity = Robolectric.buildActivity(SynPianoActivity2.class).setup().get();
        // Runs the work the activity posted to the main looper, so views are laid out before the
        // test measures them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, and meta state is 0; idling afterwards lets the
        // posted redraw and engine calls finish before the caller asserts.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour the keyboard draws at (x, y): the last filled rectangle there. */
    private static int colourAt(View v, float x, float y) {
        Canvas canvas = new Canvas();
        v.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        int colour = 0;
        // Robolectric records every drawRect with its paint in draw order, so a later fill over
        // the point wins. Outlines are skipped, and 0 means nothing filled covers the point.
        for (int i = 0; i < shadow.getRectPaintHistoryCount(); i++) {
            ShadowCanvas.RectPaintHistoryEvent e = shadow.getDrawnRect(i);
            if (e.paint.getStyle() == Paint.Style.FILL && e.rect.contains(x, y)) {
                colour = e.paint.getColor();
            }
        }
        return colour;
    }

    @Test
    public void touchPlaysTheKeyOnTheEngineAndLightsIt() {
        KeyboardView keyboard = startPiano().findViewById(R.id.piano);
        // Drops the program line that startup sends, so the touch's note lines are compared alone.
        engineStats();
        // 2 rows of 14 white keys starting at C3: the lower half of the first key is C3 (MIDI 48).
        float x = keyboard.getWidth() / 28f;
        // On a 1400 x 400 keyboard, x = 50 is the middle of the first 100 px key, and y = 160 is
        // below the 120 px black-key band inside the 200 px top row.
        float y = keyboard.getHeight() * 0.4f;
        assertEquals(0xffffffff, colourAt(keyboard, x, y));

        touch(keyboard, MotionEvent.ACTION_DOWN, x, y);
        // Exactly one note-on line for 48 and nothing else; the key must also turn the highlight
        // colour.
        assertEquals("on 0 48 64\n", engineStats());
        assertEquals(0xff4fc3f7, colourAt(keyboard, x, y));

        touch(keyboard, MotionEvent.ACTION_UP, x, y);
        // Release gives only the matching off line, and the key is drawn white again.
        assertEquals("off 0 48\n", engineStats());
        assertEquals(0xffffffff, colourAt(keyboard, x, y));
    }

    @Test
    public void chosenProgramReachesTheEngineAndIsRestored() {
        SynPianoActivity2 piano = startPiano();
        // A fresh start sends program 0 before any choice is made.
        assertEquals("program 0 0\n", engineStats());
        piano.onSettingAction();
        // Robolectric records the intent instead of launching it, so the test builds the settings
        // activity from that intent itself.
        Intent started = shadowOf(piano).getNextStartedActivity();
        assertEquals(SynSettingActivity.class.getName(), started.getComponent().getClassName());

        SynSettingActivity setting = Robolectric.buildActivity(SynSettingActivity.class, started).setup().get();
        // One click must both send program 5 at once and store 5 under VALUE_SYN_SET.
        setting.findViewById(R.id.aps_r6).performClick();
        assertEquals("program 0 5\n", engineStats());
        assertEquals(5, RuntimeEnvironment.getApplication()
                .getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE).getInt("VALUE_SYN_SET", 0));

        // A second piano instance must resend 5 from the stored preference; Robolectric keeps
        // preferences within one test.
        startPiano();
        assertEquals("program 0 5\n", engineStats());
    }
}
