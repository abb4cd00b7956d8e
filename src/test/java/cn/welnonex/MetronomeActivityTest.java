/*
 * Checks that the metronome screen steps its tempo from the shared static NoteRange.bpm, plays one
 * click per beat once started, and plays no more after it is stopped. Because bpm is static and
 * shared across tests, the @After method resets it.
 */
package cn.welnonex;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.raldanix.NoteRange;
import cn.zhiyin.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {

    @After
    public void resetTempo() {
        // Puts the static tempo back so that a value set here cannot leak into later tests.
        NoteRange.bpm = 120;
    }

    @Test
    public void clicksOnEveryBeatAtItsTempoUntilStopped() {
        // Starts at 99 so that a single press of "faster" must show exactly 100.
        NoteRange.bpm = 99;
        MetronomeActivity a = Robolectric.buildActivity(MetronomeActivity.class).setup().get();
        a.findViewById(R.id.metronome_faster).performClick();
        assertEquals("100 拍/分钟", ((TextView) a.findViewById(R.id.metronome_bpm)).getText().toString());

        a.findViewById(R.id.metronome_start).performClick();
        // 100 bpm: a click every 600 ms, at 0, 600, ... 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(6, shadowOf(a.soundPool).getResourcePlaybacks(R.raw.metronome_click).size());

        a.findViewById(R.id.metronome_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The count stays at 6 after stopping and another 3000 ms, which shows that no click
        // played after the stop.
        assertEquals(6, shadowOf(a.soundPool).getResourcePlaybacks(R.raw.metronome_click).size());
    }
}
