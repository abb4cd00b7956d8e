/*
 * Walks external storage depth-first from its root and collects video files ending in .mp4, .avi
 * or .rmvb, recording each one's name, path, size and playback length. It hands them out over the
 * default EventBus. Results build up in one shared list, and each time the list reaches the batch
 * size it is posted as a FoundFilesEvent and cleared, so subscribers receive files in groups of
 * ten. After the root loop, any final partial group is posted, followed by a ScanFinishedEvent.
 * cancel() sets a flag that scan() and scanDirectory() check as they go.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import cn.eventbus.FoundFilesEvent;
import cn.eventbus.ScanFinishedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public class MediaFileScanner {

    private final int batchSize = 10;

    private boolean cancelled = false;

    private final String rootPath = Environment.getExternalStorageDirectory().getPath() + "/";

    private ArrayList<MediaFileInfo> results = new ArrayList<>();

    private String mp4Extension = ".mp4";
    private String aviExtension = ".avi";
    private String rmvbExtension = ".rmvb";

    private Context context;

    public MediaFileScanner(Context context) {
        this.context = context;
    }

    public void scan() {

        // Clearing first drops anything left over from an earlier scan on this same instance.
        results.clear();

        File rootFile = new File(rootPath);
        File[] files = rootFile.listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                // Here the flag is checked only between top-level entries; inside a directory it
                // is seen only when the next subdirectory is entered.
                if (cancelled) {
                    break;
                }

                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    addFile(file);
                    // 每攒够一批结果就先通过事件发送出去
                    if (results.size() >= batchSize) {
                        EventBus.getDefault().post(new FoundFilesEvent(results));
                        results.clear();
                    }
                }
            }

            // Flushes the remainder; for example, 23 matching files give posts of 10, 10 and then
            // 3 here.
            if (results.size() > 0) {
                EventBus.getDefault().post(new FoundFilesEvent(results));
                results.clear();
            }

            // Reached only when the root listing is non-null and non-empty; otherwise scan()
            // returns without posting any event.
            EventBus.getDefault().post(new ScanFinishedEvent());
        }
    }

    private void scanDirectory(File dir) {
        if (cancelled) {
            return;
        }
        if (null == dir) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    addFile(file);
                    if (results.size() >= batchSize) {
                        EventBus.getDefault().post(new FoundFilesEvent(results));
                        results.clear();
                    }
                }
            }
        }
    }

    private void addFile(File file) {
        // endsWith is case-sensitive, so a name ending in ".MP4" is not collected.
        if (file.getName().endsWith(mp4Extension) || file.getName().endsWith(aviExtension)
                || file.getName().endsWith(rmvbExtension)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, Uri.fromFile(file));
                // The duration comes back as text in milliseconds; a missing value makes parseLong
                // throw, which lands in the catch below.
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                retriever.release();

                results.add(new MediaFileInfo(file.getName(), file.getPath(), file.length(), duration));
            } catch (Exception e) {
                // A file that cannot be opened or read is still listed, with duration 0, and the
                // retriever is released with any error ignored.
                results.add(new MediaFileInfo(file.getName(), file.getPath(), file.length(), 0));
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }

        }

    }

    public void cancel() {
        this.cancelled = true;
    }

}
