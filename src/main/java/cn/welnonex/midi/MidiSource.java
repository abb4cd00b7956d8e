package cn.welnonex.midi;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A song file or a folder, given by its URI (file://, file:///android_asset/name or content://)
 * and the name shown for it. A folder's URI ends with '/'. Songs sort by name.
 */
public class MidiSource implements Comparator<MidiSource> {

    /**
     * Path prefix of a file URI that names an app asset.
     */
    private static final String ASSET_DIR = "/android_asset/";

    private Uri uri;
    private String displayName;

    public MidiSource(Uri uri, String displayName) {
        this.uri = uri;
        this.displayName = displayName;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * A folder is known only by the trailing '/' of its URI's path.
     */
    public boolean isDirectory() {
        String path = uri.getPath();
        return path != null && path.endsWith("/");
    }

    /**
     * All bytes of the file.
     */
    public byte[] readBytes(Context context) throws MidiFileException {
        InputStream in = null;
        try {
            String path = uri.getPath();
            // Assets are opened by their path below the asset folder, without the prefix.
            if ("file".equals(uri.getScheme()) && path.startsWith(ASSET_DIR)) {
                in = context.getAssets().open(path.substring(ASSET_DIR.length()));
            } else if ("file".equals(uri.getScheme())) {
                in = new FileInputStream(path);
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // A read into a non-empty buffer waits for data and returns -1 only at the end, so the
            // loop ends only there.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            // Read and permission errors both become a MidiFileException naming the URI.
            throw new MidiFileException("Cannot read " + uri + ": " + e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                // already read
            }
        }
    }

    /**
     * All bytes of the file, or null when it cannot be read.
     */
    public byte[] readData(Activity activity) {
        try {
            return readBytes(activity);
        } catch (MidiFileException e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uri", uri.toString());
            obj.put("displayName", displayName);
        } catch (JSONException e) {
            // only strings are put
        }
        return obj;
    }

    /**
     * The song saved by toJson, or null when the entry is incomplete or its file is gone.
     */
    public static MidiSource fromJson(JSONObject obj, Activity activity) {
        // With null as the default, a missing key gives null.
        String uriString = obj.optString("uri", null);
        String name = obj.optString("displayName", null);
        if (uriString == null || name == null) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        // Only plain files are checked for existence. Asset and content URIs are kept as they are.
        if ("file".equals(uri.getScheme()) && !uri.getPath().startsWith(ASSET_DIR) && !new File(uri.getPath()).exists()) {
            return null;
        }
        return new MidiSource(uri, name);
    }

    public static boolean isSameSong(JSONObject song1, JSONObject song2) {
        // Two entries are the same song when their URIs match, whatever their names. Two entries
        // without a URI compare equal.
        return song1.optString("uri").equals(song2.optString("uri"));
    }

    @Override
    public int compare(MidiSource song1, MidiSource song2) {
        // Ignores case, so "b.mid" sorts after "A.mid".
        return song1.displayName.compareToIgnoreCase(song2.displayName);
    }

    @Override
    public String toString() {
        return displayName;
    }
}
