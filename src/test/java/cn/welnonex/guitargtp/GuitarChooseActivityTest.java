/*
 * Robolectric tests for the Guitar Pro chooser, covering its file browser over external storage
 * and its recent-songs list, which must survive a restart of the activity. setUp writes a small
 * tree of Guitar Pro files plus a text file, then starts the activity. The row-reading and tapping
 * helpers come from UiChooseSongActivityTest. guitarPro builds the file bytes used here and in
 * GtpLoaderTest.
 */
package cn.welnonex.guitargtp;

import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cn.welnonex.midi.MidiSource;

import static android.os.Looper.getMainLooper;
import static cn.welnonex.midi.UiChooseSongActivityTest.rows;
import static cn.welnonex.midi.UiChooseSongActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuitarChooseActivityTest {

    private File root;
    private String folder;
    private GuitarChooseActivity activity;

    /**
     * A made Guitar Pro 5 file: the version string, then the score information.
     */
    public static byte[] guitarPro(String title) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String version = "FICHIER GUITAR PRO v5.00";
        // The version is stored as one length byte, followed by the text padded with zeros to 30
        // bytes.
        out.write(version.length());
        out.writeBytes(Arrays.copyOf(version.getBytes(), 30));
        // Nine text fields are written, with the title first and Artist third.
        for (String info : new String[] {title, "", "Artist", "", "", "", "", "", ""}) {
            out.writeBytes(new byte[] {(byte) (info.length() + 1), 0, 0, 0, (byte) info.length()});
            out.writeBytes(info.getBytes());
        }
        return out.toByteArray();
    }

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // in.gp4 goes one level down under tabs, so it only shows after that folder is opened.
        new File(root, "tabs").mkdirs();
        Files.write(new File(root, "tabs/in.gp4").toPath(), guitarPro("In"));
        Files.write(new File(root, "b.gp5").toPath(), guitarPro("B"));
        Files.write(new File(root, "a.gp3").toPath(), guitarPro("A"));
        Files.write(new File(root, "notes.txt").toPath(), "x".getBytes());
        // Folder rows show the absolute path with a trailing slash, which is what rows returns and
        // what tap searches for.
        folder = root.getAbsolutePath() + "/tabs/";
        start();
    }

    private void start() {
        activity = Robolectric.buildActivity(GuitarChooseActivity.class).setup().get();
        // Idling lets the fragments attach and the lists fill before any test looks at them.
        shadowOf(getMainLooper()).idle();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // This returns the first attached fragment of the wanted type and fails the test if none
        // is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void fileBrowserListsFoldersFirstThenOnlyGuitarProFiles() {
        RecyclerView files = page(GuitarFrgFileBrowser.class).mfb_recyler;
        // The folder comes first, then the gp3 and gp5 files in name order. notes.txt is left out.
        assertEquals(Arrays.asList(folder, "a.gp3", "b.gp5"), rows(files));

        tap(files, folder);
        // Inside a folder the first row is the parent path, which leads back up.
        assertEquals(Arrays.asList(root.getAbsolutePath() + "/", "in.gp4"), rows(files));
        // back at the root there is no entry leading above it
        tap(files, root.getAbsolutePath() + "/");
        assertEquals(Arrays.asList(folder, "a.gp3", "b.gp5"), rows(files));
    }

    @Test
    public void openedFilesGoOnTopOfTheRecentListWithoutRepeats() {
        RecyclerView files = page(GuitarFrgFileBrowser.class).mfb_recyler;
        tap(files, "b.gp5");
        tap(files, "a.gp3");
        // Opening b.gp5 again moves it to the top instead of adding a second row.
        tap(files, "b.gp5");

        // A fresh activity must read the list back, so the order has to be stored and not only
        // held by the previous activity.
        start();
        assertEquals(Arrays.asList("b.gp5", "a.gp3"), rows(page(GuitarFrgRecentSongs.class).aet_recycler));
    }

    @Test
    public void aSongFileWithoutAGuitarProNameOpensAndGoesOnTheRecentList() throws Exception {
        File song = new File(root, "song.mid");
        Files.write(song.toPath(), "MThd".getBytes());
        // openSong is called directly with a file whose name is not a Guitar Pro one and whose
        // bytes are only the four-letter MIDI tag. It still lands on the recent list.
        page(GuitarFrgFileBrowser.class).openSong(new MidiSource(Uri.fromFile(song), "song.mid"));

        start();
        assertEquals(Arrays.asList("song.mid"), rows(page(GuitarFrgRecentSongs.class).aet_recycler));
    }
}
