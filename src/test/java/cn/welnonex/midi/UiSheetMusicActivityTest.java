/*
 * Drives the sheet-music screen under Robolectric with a MIDI file URI and checks what it shows
 * and how it plays. The shadow media player is set up before the activity starts, so the create
 * listener catches the player the activity makes and every source reports 4800 ms. The main looper
 * is then advanced so loading can finish. One test goes through loading, play, toggling the player
 * bar, pause, stop and the bar hiding. The other shows that a file whose content is not MIDI
 * closes the screen, while the bundled asset keeps it open.
 */
package cn.welnonex.midi;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import cn.zhiyin.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiSheetMusicActivityTest {

    /**
     * setup() runs the activity through create, start and resume, with the song URI as the intent
     * data.
     */
    private static UiSheetMusicActivity start(Uri song) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UiSheetMusicActivity.class).setData(song);
        return Robolectric.buildActivity(UiSheetMusicActivity.class, intent).setup().get();
    }

    @Test
    public void madeMidiSongIsShownAndPlaysThroughTheMediaPlayer() throws Exception {
        // Must be set before start: the player the activity creates takes its duration (4800 ms)
        // from this provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4800, 0));
        // A one-element array so the listener lambda can store the shadow it is handed.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);

        UiSheetMusicActivity activity = start(Uri.parse("file:///android_asset/little_star.mid"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.asm_loading).getVisibility());
        // Until the looper has run a second of posted work, the loading view stays visible and the
        // title is not yet set.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("little_star.mid", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.asm_loading).getVisibility());
        assertTrue(activity.findViewById(R.id.asm_sheet_music_view).isShown());

        activity.findViewById(R.id.mpl_play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        byte[] song;
        try (InputStream in = activity.getAssets().open("little_star.mid")) {
            song = in.readAllBytes();
        }
        // The player is not handed the asset URI. It plays a byte-for-byte copy written to
        // midi_player.mid in the cache directory, which the next two asserts check.
        File played = new File(activity.getCacheDir(), "midi_player.mid");
        assertEquals(DataSource.toDataSource(played.getAbsolutePath()), player[0].getDataSource());
        assertArrayEquals(song, Files.readAllBytes(played.toPath()));

        View bar = activity.findViewById(R.id.asm_midi_player_layout);
        // Each ACTION_DOWN on the activity toggles the player bar, so the first tap hides it and
        // the second shows it again.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, bar.getVisibility());
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, bar.getVisibility());

        activity.findViewById(R.id.mpl_pause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());
        activity.findViewById(R.id.mpl_stop).performClick();
        // Stop leaves the shadow in END, not STOPPED.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        // After stop the bar hides by itself within five seconds of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void fileThatIsNoMidiClosesTheScreen() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mid");
        Files.write(text.toPath(), "not a song".getBytes());
        // The file is named .mid but holds plain text, so the screen finishes. The next line shows
        // a real MIDI file does not, so the check goes by content, not by name.
        assertTrue(start(Uri.fromFile(text)).isFinishing());
        assertFalse(start(Uri.parse("file:///android_asset/little_star.mid")).isFinishing());
    }
}
