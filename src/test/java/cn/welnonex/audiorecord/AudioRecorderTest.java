/*
 * Exercises the recorder screen and the recordings list against a real directory in the test file
 * system. setUp grants microphone permission and empties that directory, so each test sees only
 * the files it creates. tearDown closes whichever list activity startList built last. The
 * recording test feeds a sine wave through ShadowAudioRecord and checks the header of the written
 * WAV field by field. The list tests check that a tap starts Mp3PlayerService with the file's
 * path, that next and previous move through the list, and that rename and delete act on the files
 * on disk.
 */
package cn.welnonex.audiorecord;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import cn.welnonex.audiorecord.audioplayer.AudiosActivity;
import cn.welnonex.exctractor.Mp3PlayerService;
import cn.zhiyin.R;
import cn.zhiyin.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the activity's static directory path, so these tests write to the same place the
     * screens read.
     */
    private final File dir = new File(AudioRecorderActivity.audioDirPath);
    /**
     * Holds only the most recent list controller, so tearDown destroys only that one.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        dir.mkdirs();
        // Removes leftovers from earlier tests; files are deleted one by one, and subdirectories
        // are not emptied first.
        for (File f : dir.listFiles()) {
            f.delete();
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        // Runs only the tasks due in the next 50 ms of looper time, so a repeating ticker advances
        // by a bounded amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View row(AudiosActivity a, int index) {
        idle();
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers pass only positions that exist.
        return ((RecyclerView) a.findViewById(R.id.aa_recycler_view)).findViewHolderForAdapterPosition(index).itemView;
    }

    private static boolean toasted(int res) {
        // Compares against the latest toast only, so an earlier toast with the expected text would
        // not count.
        return RuntimeEnvironment.getApplication().getString(res).equals(ShadowToast.getTextOfLatestToast());
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private AudiosActivity startList() {
        ActivityController<AudiosActivity> c = Robolectric.buildActivity(AudiosActivity.class).setup();
        controller = c;
        idle();
        return c.get();
    }

    @Test
    public void recordsTheMicrophoneToAWavThatTheListShows() throws Exception {
        // A 441 Hz tone at amplitude 8000, given at the pace a microphone would give it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter persists across reads, so the sine wave stays continuous from one
            // buffer to the next.
            long n;

            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, n++) {
                    // A period of 100 samples at 44100 Hz gives 441 Hz; the value peaks at 8000 at
                    // sample 25 of each cycle.
                    buf[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * n / 100));
                }
                try {
                    // Sleeps size/44100 seconds, so 4410 samples take 100 ms and data arrives at a
                    // microphone's pace.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        ActivityController<AudioRecorderActivity> c = Robolectric.buildActivity(AudioRecorderActivity.class).setup();
        AudioRecorderActivity recorder = c.get();
        TextView button = recorder.findViewById(R.id.aar_record);
        button.performClick();
        assertEquals("停止录音", button.getText().toString());
        // Starting the recording registers its file name, and that name is used later to read the
        // WAV back.
        assertEquals(1, AudioRecorderActivity.usingFileNames.size());
        String name = AudioRecorderActivity.usingFileNames.iterator().next();
        // Real time passes so the recording thread collects about 300 ms of audio, which is
        // roughly 13230 samples.
        Thread.sleep(300);
        idle();
        recorder.findViewById(R.id.aar_list).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AudiosActivity.class.getName(), next.getComponent().getClassName());
        AudiosActivity list = startList();
        // Tapping the file that is still being written only shows the in-use toast and starts no
        // player service.
        row(list, 0).performClick();
        assertTrue(toasted(R.string.com_file_using));
        assertEquals(null, shadowOf(app).getNextStartedService());
        // Closes the list before stopping the recorder, so the recorder screen is the one
        // receiving the second click.
        controller.pause().stop().destroy();

        idle();
        button.performClick();
        idle();
        assertEquals("开始录音", button.getText().toString());
        // Stopping the recording removes its name from usingFileNames.
        assertTrue(AudioRecorderActivity.usingFileNames.isEmpty());
        c.pause().stop().destroy();

        byte[] wav = Files.readAllBytes(new File(dir, name).toPath());
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size excludes the first 8 bytes; format 1 is PCM, followed by one channel,
        // 44100 Hz and 16 bits per sample.
        assertEquals(wav.length - 8, b.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        assertEquals(1, b.getShort(20));
        assertEquals(1, b.getShort(22));
        assertEquals(44100, b.getInt(24));
        assertEquals(16, b.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        // The data size is the file length minus the 44-byte header.
        assertEquals(wav.length - 44, b.getInt(40));
        // More than 4410 two-byte samples means over 0.1 s of mono audio was written.
        assertTrue(wav.length > 44 + 2 * 4410);
        short peak = 0;
        // Scans every 16-bit sample after the header; the peak must land within 100 of 8000
        // without going over it.
        for (int i = 44; i < wav.length; i += 2) {
            peak = (short) Math.max(peak, b.getShort(i));
        }
        assertTrue(peak > 7900 && peak <= 8000);

        // A freshly opened list shows the new recording once it is finished.
        assertTrue(StartApp.screen(startList()).contains(name));
    }

    @Test
    public void listPlaysThroughItsServiceAndKeepsThePauseIconAfterResume() throws Exception {
        File take = new File(dir, "take.wav");
        try (FileOutputStream out = new FileOutputStream(take)) {
            // 1536000 bytes divided by 1048576 is about 1.4648, which the list shows as "1.46Mb".
            out.write(new byte[1536000]);
        }
        AudiosActivity a = startList();
        assertEquals("1.46Mb", ((TextView) row(a, 0).findViewById(R.id.aia_size)).getText().toString());
        row(a, 0).performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(Mp3PlayerService.class.getName(), intent.getComponent().getClassName());
        assertEquals(take.getAbsolutePath(), intent.getStringExtra("mp3Path"));

        // Registers an 8000 ms duration for this path with the shadowed MediaPlayer, which the bar
        // then shows as "00:08".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        // The started service is built here by hand from the captured intent, so that the
        // activity's player bar has a service to follow.
        Robolectric.buildService(Mp3PlayerService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, a.findViewById(R.id.aa_player_controller).getVisibility());
        assertEquals("00:08", ((TextView) a.findViewById(R.id.total_time)).getText().toString());

        // After a pause and resume, the pause icon must still be visible while playback continues.
        controller.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pause).getVisibility());
        a.findViewById(R.id.play_pause_layout).performClick();
        assertFalse(Mp3PlayerService.isPlaying);
        // The ticker runs out while paused; the resume must start it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SeekBar bar = a.findViewById(R.id.media_seekbar);
        // Records the seek bar position while paused; after play resumes, it must move beyond this
        // value.
        int paused = bar.getProgress();
        a.findViewById(R.id.play_pause_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(bar.getProgress() > paused);
    }

    @Test
    public void nextAndPreviousMoveOnFromTheTappedFile() throws Exception {
        for (String name : new String[] {"a.wav", "b.wav", "c.wav"}) {
            new File(dir, name).createNewFile();
        }
        AudiosActivity a = startList();
        // Row 1 holds b.wav, as the path asserted next shows.
        row(a, 1).performClick();
        assertEquals(new File(dir, "b.wav").getAbsolutePath(), shadowOf(app).getNextStartedService().getStringExtra("mp3Path"));
        a.findViewById(R.id.aapp_next).performClick();
        // ButterKnife takes the next click only once the looper has run.
        idle();
        assertEquals(new File(dir, "c.wav").getAbsolutePath(), shadowOf(app).getNextStartedService().getStringExtra("mp3Path"));
        // Replays b.wav and drains the resulting service intent, so the next read sees only the
        // one started by "previous".
        row(a, 1).performClick();
        shadowOf(app).getNextStartedService();
        a.findViewById(R.id.aapp_pre).performClick();
        idle();
        assertEquals(new File(dir, "a.wav").getAbsolutePath(), shadowOf(app).getNextStartedService().getStringExtra("mp3Path"));

        // The list shrinks below the playing file: previous plays the last one left.
        row(a, 2).performClick();
        shadowOf(app).getNextStartedService();
        // Removes a.wav from disk, then deletes b.wav through its menu, leaving c.wav as the only
        // file.
        new File(dir, "a.wav").delete();
        row(a, 1).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_delete).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        a.findViewById(R.id.aapp_pre).performClick();
        idle();
        assertEquals(new File(dir, "c.wav").getAbsolutePath(), shadowOf(app).getNextStartedService().getStringExtra("mp3Path"));
    }

    @Test
    public void renameKeepsWavAndDeleteRemovesTheFile() throws Exception {
        new File(dir, "a.wav").createNewFile();
        AudiosActivity a = startList();
        row(a, 0).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        // The name is entered without an extension, and the rename must keep ".wav".
        dialog().getInputEditText().setText("take1");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(new File(dir, "take1.wav").exists());
        assertFalse(new File(dir, "a.wav").exists());

        row(a, 0).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_delete).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, dir.list().length);
        idle();
        // The RecyclerView drops its row only once the looper has run.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.aa_recycler_view)).getChildCount());
    }

    @Test
    public void renamingOntoAnotherRecordingKeepsBoth() throws Exception {
        new File(dir, "take1.wav").createNewFile();
        // take2.wav holds 2 bytes, so its length afterwards shows the empty take1.wav did not
        // overwrite it.
        Files.write(new File(dir, "take2.wav").toPath(), new byte[] {1, 2});
        AudiosActivity a = startList();
        row(a, 0).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        dialog().getInputEditText().setText("take2");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(toasted(R.string.extract_name_exist));
        assertTrue(new File(dir, "take1.wav").exists());
        assertEquals(2, new File(dir, "take2.wav").length());
    }
}
