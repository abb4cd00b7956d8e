/*
 * Presses keys in MyPianoActivity2 and checks the shadow media players it creates. setUp makes
 * raw-resource sources tell apart by their start offset. It gives every sample 60 s so none ends
 * by itself, and collects each created player into a list. The tests poll wall-clock time with
 * Thread.sleep instead of idling the looper, and the list is copy-on-write so it can be read while
 * other threads add to it. waitFor and player both give up after 5 s, and then the test fails.
 */
package cn.welnonex.piano2;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.zhiyin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPianoActivity2Test {

    /**
     * Players are added from whatever thread creates them while the test thread reads the list.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // A sample is told apart by where it starts in the resource file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        // A 60 s duration means any END state comes from the activity stopping the note, not from
        // the sample running out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Down and up events get the same down and event time; one tap at (5, 5) on the key.
     */
    private static void touch(View key, int action) {
        long t = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    /** Waits up to 5 s for the player to reach the state; returns the milliseconds it took. */
    private static long waitFor(ShadowMediaPlayer player, ShadowMediaPlayer.State state) throws Exception {
        // The assert after the loop fails the test if the state was not reached in time. The
        // returned time lets a test check how long the release lasted.
        long start = System.currentTimeMillis();
        while (player.getState() != state && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(5);
        }
        assertEquals(state, player.getState());
        return System.currentTimeMillis() - start;
    }

    @Test
    public void heldKeyPlaysItsSampleUntilTheChosenReleaseTimeAfterLetGo() throws Exception {
        // The controller is kept so the piano can be paused and resumed after the setting changes.
        ActivityController<MyPianoActivity2> controller = Robolectric.buildActivity(MyPianoActivity2.class).setup();
        MyPianoActivity2 piano = controller.get();
        // onSettingAction starts SettingActivity. The test builds that activity itself from the
        // started intent and picks option aps_r4. The pause and resume then make the piano take up
        // the new setting.
        piano.onSettingAction();
        Intent started = shadowOf(piano).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        setting.findViewById(R.id.aps_r4).performClick();
        controller.pause().resume();

        View middleC = piano.findViewById(R.id.pv_w_40);
        touch(middleC, MotionEvent.ACTION_DOWN);
        long start = System.currentTimeMillis();
        // Wait up to 5 s for the key press to create its first player.
        while (players.isEmpty() && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(5);
        }
        ShadowMediaPlayer player = players.get(0);
        waitFor(player, ShadowMediaPlayer.State.STARTED);
        // The expected source is built from the same descriptor, offset and length as R.raw.w40.
        // With the transform set in setUp, this compares sources by offset, which shows the key
        // played the w40 sample.
        AssetFileDescriptor w40 = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(R.raw.w40);
        assertEquals(DataSource.toDataSource(w40.getFileDescriptor(), w40.getStartOffset(), w40.getLength()),
                player.getDataSource());

        // While the key is held for 300 ms, the note keeps playing.
        Thread.sleep(300);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        touch(middleC, MotionEvent.ACTION_UP);
        // Setting 4 is a 2000 ms release; the default would stop it after 800 ms.
        assertTrue(waitFor(player, ShadowMediaPlayer.State.END) >= 2000);
        // A single press and release creates exactly one player.
        assertEquals(1, players.size());
    }

    @Test
    public void aKeyTakenOverByTheScrollViewStopsItsNoteAndPlaysAgain() throws Exception {
        MyPianoActivity2 piano = Robolectric.buildActivity(MyPianoActivity2.class).setup().get();
        View middleC = piano.findViewById(R.id.pv_w_40);
        touch(middleC, MotionEvent.ACTION_DOWN);
        // player(0) waits for the first player to exist before waiting on its state.
        waitFor(player(0), ShadowMediaPlayer.State.STARTED);
        // A sideways drag: the scroll view intercepts and the key gets a cancel instead of an up.
        touch(middleC, MotionEvent.ACTION_CANCEL);
        // A cancel stops the note just as lifting the finger does.
        waitFor(player(0), ShadowMediaPlayer.State.END);

        touch(middleC, MotionEvent.ACTION_DOWN);
        // Pressing again creates a second player, index 1, rather than reusing the ended one.
        waitFor(player(1), ShadowMediaPlayer.State.STARTED);
    }

    /** Waits up to 5 s for the index-th player to be made. */
    private ShadowMediaPlayer player(int index) throws Exception {
        // Polls up to 5 s until at least index + 1 players exist. If none appears in time, get
        // throws.
        long start = System.currentTimeMillis();
        while (players.size() <= index && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(5);
        }
        return players.get(index);
    }
}
