/*
 * Runs the video-to-audio extractor end to end. setUp registers a stub MediaStore provider,
 * generates a real two-second clip with the host ffmpeg tool, and empties the music directory.
 * Conversions finish off the main thread, so tests poll with waitFor, which sleeps in real time
 * and advances the looper until a condition holds. Tab one lists videos with a convert button
 * whose text follows the conversion state. Tab two lists the files in AppConstants.MUSIC_DIR and
 * plays them through Mp3PlayerService2. Some tests insert a FileItemDao row beforehand so that the
 * clip starts out already converted.
 */
package cn.welnonex.exctractor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.calnovan.TempCache;
import cn.config.AppConstants;
import cn.eventbus.EExtractResult;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.StartApp;
import stub.VideoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtractorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File video;
    private final File musicDir = new File(AppConstants.MUSIC_DIR);
    private ActivityController<ExtractorActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Registers VideoStore under MediaStore's authority, so the activity's media queries are
        // answered by the stub provider.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        video = new File(movies, "clip.mp4");
        // Two lavfi sources produce a 64x48 test pattern at 10 fps and a 440 Hz sine, each 2 s
        // long; -shortest ends the file at the shorter stream, and ffmpeg must be on the host
        // PATH.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=64x48:rate=10:duration=2", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest", video.getPath()).inheritIO().start();
        // A nonzero exit code fails setUp, so no test runs without the clip.
        assertEquals(0, p.waitFor());
        musicDir.mkdirs();
        for (File f : musicDir.listFiles()) {
            f.delete();
        }
    }

    @After
    public void tearDown() {
        // Every test calls start(), so controller is always set by the time this runs.
        controller.pause().stop().destroy();
    }

    private ExtractorActivity start() {
        // Grants permissions before the activity is built, so its checks already pass during
        // create.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(ExtractorActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1200 rounds of 50 ms sleep, about 60 s of wall time; each round also advances
        // the looper 50 ms so that results posted to the main thread are delivered.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    private static View row(ExtractorActivity a, int recyclerId) {
        return row(a, recyclerId, 0);
    }

    private static View row(ExtractorActivity a, int recyclerId, int position) {
        idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(recyclerId)).findViewHolderForAdapterPosition(position);
        // Returns null while the position is not laid out yet, which lets waitFor wait for tab
        // two's rows to appear.
        return holder == null ? null : holder.itemView;
    }

    private static String convertText(ExtractorActivity a) {
        return ((TextView) row(a, R.id.aet_recycler).findViewById(R.id.aeti_convert)).getText().toString();
    }

    private static boolean toasted(int res) {
        return RuntimeEnvironment.getApplication().getString(res).equals(ShadowToast.getTextOfLatestToast());
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void videoIsListedConvertedAndShowsInTab2() throws Exception {
        ExtractorActivity a = start();
        assertTrue(StartApp.screen(a).contains("clip.mp4"));
        // The convert text moves from "提取" before conversion to "等待中" after a tap, then to
        // percentages, and finally to "已提取".
        assertEquals("提取", convertText(a));

        row(a, R.id.aet_recycler).findViewById(R.id.aeti_convert).performClick();
        // Lays the list out at once, before the main looper can run the converter's end.
        RecyclerView list = a.findViewById(R.id.aet_recycler);
        // Lays the list out right away, so the "等待中" text is read before the looper can deliver
        // the conversion's end.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals("等待中", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.aeti_convert)).getText().toString());
        waitFor(() -> toasted(R.string.extract_success));

        assertEquals("已提取", convertText(a));
        File mp3 = new File(musicDir, "clip.mp3");
        // More than 1000 bytes shows the MP3 holds real audio rather than an empty file.
        assertTrue(mp3.length() > 1000);
        List<MediaFileInfo> rows = ((MyApplication) app).getDaoSession().getFileItemDao().loadAll();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isConverted());
        waitFor(() -> row(a, R.id.aet2_recycler) != null);
        assertEquals("clip.mp3", ((TextView) row(a, R.id.aet2_recycler).findViewById(R.id.aeti_filename)).getText().toString());
    }

    @Test
    public void convertingAgainAsksFirstAndAvoidsTheTakenName() throws Exception {
        new File(musicDir, "clip.mp3").createNewFile();
        // Stores a record for the clip that starts its row at "已提取", as asserted below.
        MediaFileInfo done = new MediaFileInfo(null, video.length(), "clip.mp4", true, 0, 2000, "", false, video.getPath());
        ((MyApplication) app).getDaoSession().getFileItemDao().insert(done);
        ExtractorActivity a = start();
        assertEquals("已提取", convertText(a));

        row(a, R.id.aet_recycler).findViewById(R.id.aeti_convert).performClick();
        // Confirms the "convert again" dialog; because clip.mp3 is taken, a name-taken toast
        // appears before the conversion runs.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(toasted(R.string.extract_alert_name_same));
        waitFor(() -> toasted(R.string.extract_success));
        String[] names = musicDir.list();
        assertEquals(2, names.length);
        for (String n : names) {
            // Allows clip.mp3 plus one new name of the form clip, up to two digits, then .mp3.
            assertTrue(n, n.matches("clip\\d{0,2}\\.mp3"));
        }
    }

    @Test
    public void deletingAnotherVideoDuringAConversionMarksOnlyItsRow() throws Exception {
        // The two copies give three videos in the list.
        Files.copy(video.toPath(), new File(video.getParent(), "other.mp4").toPath());
        Files.copy(video.toPath(), new File(video.getParent(), "third.mp4").toPath());
        ExtractorActivity a = start();
        // Keeps the first row's view before the conversion starts, so the delete is aimed at that
        // video.
        View first = row(a, R.id.aet_recycler);
        // No idling until the delete is done, so the converter's end cannot come before it.
        row(a, R.id.aet_recycler, 1).findViewById(R.id.aeti_convert).performClick();
        first.performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_delete).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> toasted(R.string.extract_success));
        assertEquals("已提取", convertText(a));
        // After the delete, the converted video sits at row 0 and the remaining video at row 1
        // keeps "提取", so the result did not land on the wrong row.
        assertEquals("提取", ((TextView) row(a, R.id.aet_recycler, 1).findViewById(R.id.aeti_convert)).getText().toString());
    }

    @Test
    public void aConversionAskedWhileTheConverterIsBusyRunsAfterIt() throws Exception {
        ExtractorActivity a = start();
        View convert = row(a, R.id.aet_recycler).findViewById(R.id.aeti_convert);
        // A command from elsewhere (e.g. an earlier extractor screen) still holds the converter.
        FFmpeg.getInstance(app).execute(new String[]{"-v", "error", "-f", "lavfi", "-i", "sine=d=1", "-f", "null", "-"},
                new ExecuteBinaryResponseHandler());
        convert.performClick();
        waitFor(() -> toasted(R.string.extract_success));
        assertTrue(new File(musicDir, "clip.mp3").exists());
    }

    @Test
    public void progressLineShowsShareOfDurationOnTheRow() {
        ExtractorActivity a = start();
        MediaFileInfo item = new MediaFileInfo("clip.mp4", video.getPath(), video.length(), 3000);
        item.setProgress(0);
        // With a 3000 ms duration, time 1.50 s gives 50%; the next line's 3.40 s exceeds the
        // duration and still shows 100%.
        EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.PROGRESS, item,
                "size=      36kB time=00:00:01.50 bitrate= 196.6kbits/s speed=27x"));
        idle();
        assertEquals("50%", convertText(a));
        EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.PROGRESS, item,
                "size=      72kB time=00:00:03.40 bitrate= 196.6kbits/s speed=27x"));
        idle();
        assertEquals("100%", convertText(a));
        // A failure event raises the fail toast and leaves the row's percentage text unchanged.
        EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.FAIL, item));
        idle();
        assertTrue(toasted(R.string.extract_fail));
        assertEquals("100%", convertText(a));
    }

    @Test
    public void tapOpensTheVideoInThePlayer() {
        ExtractorActivity a = start();
        row(a, R.id.aet_recycler).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup().get();
        assertEquals("clip.mp4", player.getTitle().toString());
        // The player view's first child is a VideoView whose URI must be the video's file path.
        assertEquals(video.getPath(), shadowOf((android.widget.VideoView) ((android.view.ViewGroup) player.findViewById(R.id.avp_player)).getChildAt(0)).getVideoURIString());
        // Nothing is left in TempCache under "KEY6" once the player has started.
        assertEquals(null, TempCache.take("KEY6"));
    }

    @Test
    public void renameRefusesATakenNameThenRenamesKeepingTheExtensionAndConvertedState() {
        MediaFileInfo done = new MediaFileInfo(null, video.length(), "clip.mp4", true, 0, 2000, "", false, video.getPath());
        ((MyApplication) app).getDaoSession().getFileItemDao().insert(done);
        ExtractorActivity a = start();
        row(a, R.id.aet_recycler).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        MaterialDialog input = dialog();
        // "clip" clashes with the existing clip.mp4 because the extension is kept, so the rename
        // is refused and the file stays in place.
        input.getInputEditText().setText("clip");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(toasted(R.string.extract_name_exist));
        assertTrue(video.exists());

        row(a, R.id.aet_recycler).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        input = dialog();
        input.getInputEditText().setText("movie");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(video.exists());
        assertTrue(new File(video.getParent(), "movie.mp4").exists());
        idle();
        assertTrue(StartApp.screen(a).contains("movie.mp4"));
        // The renamed row keeps its converted state.
        assertEquals("已提取", convertText(a));
    }

    @Test
    public void aVideoNamedWithoutDotConvertsBesideATakenNameAndRenames() throws Exception {
        // A music file named "clip" already exists, and the stored video name has no dot; the
        // conversion must add a second file next to it.
        new File(musicDir, "clip").createNewFile();
        ((MyApplication) app).getDaoSession().getFileItemDao().insert(new MediaFileInfo("clip", video.getPath(), video.length(), 2000));
        ExtractorActivity a = start();
        row(a, R.id.aet_recycler).findViewById(R.id.aeti_convert).performClick();
        waitFor(() -> toasted(R.string.extract_success));
        assertEquals(2, musicDir.list().length);

        row(a, R.id.aet_recycler).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        dialog().getInputEditText().setText("movie");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // With no extension on the original name, the rename produces a file named exactly
        // "movie".
        assertTrue(new File(video.getParent(), "movie").exists());
    }

    @Test
    public void tabsTakeTheirViewBeingRebuilt() {
        ExtractorActivity a = start();
        FragmentManager fm = a.getSupportFragmentManager();
        // Iterates over a copy, because detaching changes the manager's list; each detach and
        // attach pair rebuilds that fragment's view.
        for (Fragment f : new ArrayList<>(fm.getFragments())) {
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
        idle();
        assertTrue(StartApp.screen(a).contains("clip.mp4"));
    }

    @Test
    public void longPressOnARowOnlyOpensItsOptions() throws Exception {
        new File(musicDir, "song.mp3").createNewFile();
        ExtractorActivity a = start();
        waitFor(() -> row(a, R.id.aet2_recycler) != null);
        for (int id : new int[]{R.id.aet_recycler, R.id.aet2_recycler}) {
            View r = row(a, id);
            long t = SystemClock.uptimeMillis();
            // Each tab's first row gets a one-second press; it must open the options dialog, which
            // is then dismissed, and nothing else may start.
            r.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            r.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
            idle();
            assertTrue(dialog().getCustomView().findViewById(R.id.rdl_rename) != null);
            dialog().dismiss();
        }
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void previousAfterTheMusicListShrankPlaysItsLastItem() throws Exception {
        for (String n : new String[]{"a.mp3", "b.mp3", "c.mp3"}) {
            new File(musicDir, n).createNewFile();
        }
        ExtractorActivity a = start();
        // Waits until the third music row is laid out before tapping it.
        waitFor(() -> row(a, R.id.aet2_recycler, 2) != null);
        row(a, R.id.aet2_recycler, 2).performClick();
        String playing = shadowOf(app).getNextStartedService().getStringExtra("mp3Path");
        // Deletes one file that is not playing directly from disk, then deletes row 2 through its
        // menu, leaving a single file.
        new File(musicDir, playing.endsWith("a.mp3") ? "b.mp3" : "a.mp3").delete();
        row(a, R.id.aet2_recycler, 2).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_delete).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.aet2_recycler)).getAdapter().getItemCount() == 1);

        a.findViewById(R.id.aapp_pre).performClick();
        // The only file left is the one "previous" must play.
        assertEquals(musicDir.listFiles()[0].getPath(), shadowOf(app).getNextStartedService().getStringExtra("mp3Path"));
        // Runs ButterKnife's re-enable of clicks, which is shared by every later test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tab2PlaysThroughItsServiceWithThePlayerBar() throws Exception {
        File mp3 = new File(musicDir, "song.mp3");
        mp3.createNewFile();
        ExtractorActivity a = start();
        waitFor(() -> row(a, R.id.aet2_recycler) != null);
        row(a, R.id.aet2_recycler).performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(Mp3PlayerService2.class.getName(), intent.getComponent().getClassName());
        assertEquals(mp3.getPath(), intent.getStringExtra("mp3Path"));

        // A 65000 ms duration is shown as "01:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Robolectric.buildService(Mp3PlayerService2.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, a.findViewById(R.id.aa_player_controller).getVisibility());
        assertEquals("01:05", ((TextView) a.findViewById(R.id.total_time)).getText().toString());
        assertTrue(Mp3PlayerService2.playing);

        a.findViewById(R.id.play_pause_layout).performClick();
        assertFalse(Mp3PlayerService2.playing);
        assertEquals(View.VISIBLE, a.findViewById(R.id.play).getVisibility());
        // The ticker runs out while paused; the resume must start it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SeekBar bar = a.findViewById(R.id.media_seekbar);
        int paused = bar.getProgress();
        a.findViewById(R.id.play_pause_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(bar.getProgress() > paused);
        idle();
        // With song.mp3 the only item, "next" has nothing to move to and shows the last-item
        // toast.
        a.findViewById(R.id.aapp_next).performClick();
        idle();
        assertTrue(toasted(R.string.extract_last_item));
        // Runs ButterKnife's re-enable of clicks, which is shared by every later test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
