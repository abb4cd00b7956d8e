/*
 * Robolectric tests for the song chooser, whose tabs hold the bundled songs, the recent songs and
 * a file browser over external storage. page selects a tab and returns its fragment. The public
 * rows and tap helpers, also used by the Guitar Pro chooser tests, read list rows as text and
 * click one row by its text. Picking a song must start UiSheetMusicActivity with the song's URI
 * and title, and the recent list must keep its order across restarts.
 */
package cn.welnonex.midi;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiChooseSongActivityTest {

    private UiChooseSongActivity activity;

    private UiChooseSongActivity start() {
        activity = Robolectric.buildActivity(UiChooseSongActivity.class).setup().get();
        return activity;
    }

    private <T extends Fragment> T page(int tab, Class<T> type) {
        // Selecting the tab and idling the looper lets its fragment attach before the search
        // below.
        activity.tabLayout.getTabAt(tab).select();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    public static List<String> rows(RecyclerView list) {
        // This idles first so that pending adapter updates are laid out. Each item view is cast to
        // TextView, so every row must be one.
        shadowOf(getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return rows;
    }

    public static void tap(RecyclerView list, String row) {
        // The row is found by its text, so that text must be among the current rows. The idle
        // afterwards runs work posted by the click.
        list.findViewHolderForAdapterPosition(rows(list).indexOf(row)).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void allSongsListsTheBundledSongAndOpensItsSheetMusic() {
        start();
        RecyclerView list = page(0, UiFrgAllSongs.class).aet_recycler;
        assertEquals(Arrays.asList("little_star.mid"), rows(list));

        tap(list, "little_star.mid");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UiSheetMusicActivity.class.getName(), started.getComponent().getClassName());
        // The bundled song is addressed as an asset URI, and its file name is passed as the title
        // extra.
        assertEquals("file:///android_asset/little_star.mid", started.getData().toString());
        assertEquals("little_star.mid", started.getStringExtra(UiSheetMusicActivity.TITLE_ID_EXTRA));
    }

    @Test
    public void fileBrowserListsFoldersFirstThenOnlyMidiFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "z_songs").mkdirs();
        // The setup has one MIDI file in a folder, two at the root with differently cased
        // extensions, and a text file that must be filtered out.
        new File(root, "z_songs/in.mid").createNewFile();
        new File(root, "b.MID").createNewFile();
        new File(root, "a.midi").createNewFile();
        new File(root, "notes.txt").createNewFile();
        start();
        UiFrgFileBrowser browser = page(2, UiFrgFileBrowser.class);
        RecyclerView list = browser.mfb_recyler;
        String folder = root.getAbsolutePath() + "/z_songs/";
        // b.MID and a.midi both appear, so extension matching ignores case and accepts both mid
        // and midi. a.midi sorts before b.MID.
        assertEquals(Arrays.asList(folder, "a.midi", "b.MID"), rows(list));

        tap(list, folder);
        // The directory label shows the opened folder without its trailing slash.
        assertEquals(folder.substring(0, folder.length() - 1), browser.directoryView.getText().toString());
        assertEquals(Arrays.asList(root.getAbsolutePath() + "/", "in.mid"), rows(list));
        tap(list, "in.mid");
        // Tapping a file starts an activity whose data URI points at that file.
        assertEquals(new File(root, "z_songs/in.mid").getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());

        tap(list, root.getAbsolutePath() + "/");
        // Back at the root there is no parent row, only the same three rows as at first.
        assertEquals(Arrays.asList(folder, "a.midi", "b.MID"), rows(list));
    }

    @Test
    public void recentSongsKeepTheirOrderWithoutRepeats() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "a.mid").createNewFile();
        start();
        tap(page(2, UiFrgFileBrowser.class).mfb_recyler, "a.mid");
        tap(page(0, UiFrgAllSongs.class).aet_recycler, "little_star.mid");
        // a.mid is opened twice with the bundled song in between, and the second opening moves it
        // to the top rather than repeating it.
        tap(page(2, UiFrgFileBrowser.class).mfb_recyler, "a.mid");

        start();
        // A new activity reads the list back with the most recent song first.
        assertEquals(Arrays.asList("a.mid", "little_star.mid"), rows(page(1, UiFrgRecentSongs.class).aet_recycler));
    }
}
