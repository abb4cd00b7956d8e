package stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Stand-in for the device's media store (the "media" content provider), which Robolectric does not
 * have: answers queries for videos with the video files (.mp4 .avi .rmvb .mkv .3gp) found under the
 * folder named by the media.dir setting, else under external storage. Each row has _data,
 * _display_name and duration (read with Debian's ffprobe). Tests and the start command
 * register it for the authority "media".
 */
public class VideoStore extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Projection, selection and sort order are ignored: every row has all three columns, in
     * listing order, unlike Android's media store, which applies them.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.getPath().contains("/video/")) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        String dir = System.getProperty("media.dir");
        add(cursor, dir != null ? new File(dir) : Environment.getExternalStorageDirectory());
        return cursor;
    }

    private void add(MatrixCursor cursor, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                add(cursor, f);
            } else if (f.getName().toLowerCase().matches(".*\\.(mp4|avi|rmvb|mkv|3gp)")) {
                cursor.addRow(new Object[]{f.getAbsolutePath(), f.getName(), durationMs(f)});
            }
        }
    }

    /** The length of a media file in milliseconds, 0 when ffprobe cannot tell. */
    private static long durationMs(File f) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", f.getAbsolutePath()).redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            p.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
