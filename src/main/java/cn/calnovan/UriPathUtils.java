/*
 * Maps a Uri to a filesystem path, returning null when none can be found.
 */
package cn.calnovan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathUtils {

    /**
     * A file URI gives its path; a content URI gives the media store's DATA column.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Only the file scheme is answered without a query. Every other scheme goes to the content
        // resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A provider without the DATA column may throw or return a null cursor. Both end in null,
        // and the exception is logged first.
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                // Only the first row is read, and the column value itself can be null.
                return c.getString(0);
            }
        } catch (Exception e) {
            Logger.logError("UriPathUtils", e.getMessage());
        }
        return null;
    }
}
