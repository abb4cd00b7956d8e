/*
 * Collects every file ending in ".mp3" under the extraction folder and its subfolders, then posts
 * the result as one AudioListEvent. Each file's duration comes from its metadata, or is zero when
 * that can't be read. The whole scan runs on the calling thread.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import cn.config.AppConstants;
import cn.eventbus.AudioListEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public class Mp3FileScanner {
    /**
     * The event carries this same list object, which the next scan clears and refills.
     */
    private ArrayList<MediaFileInfo> mp3Files;
    private String mp3Suffix = ".mp3";
    private Context context;

    public Mp3FileScanner(Context context) {
        mp3Files = new ArrayList<>();
        this.context = context;
    }

    //扫描所有 mp3格式文件
    public void scanMp3Files() {
        mp3Files.clear();
        File rootDir = new File(AppConstants.EXTRACT_DIR);
        // A missing folder makes listFiles return null, and the event is still posted with an
        // empty list.
        File[] files = rootDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    addMp3Info(file);
                }
            }
        }
        EventBus.getDefault().post(new AudioListEvent(this.mp3Files));
    }

    private void scanDirectory(File directory) {
        if (directory == null) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scanDirectory(f);
            } else {
                addMp3Info(f);
            }
        }
    }

    //添加 mp3文件信息
    private void addMp3Info(File file) {
        // The match is case sensitive, so "SONG.MP3" is skipped.
        if (file.getName().endsWith(mp3Suffix)) {
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(context, Uri.fromFile(file));
                // extractMetadata can return null; Long.parseLong then throws, and the catch
                // records a zero duration.
                long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                mmr.release();
                mp3Files.add(new MediaFileInfo(file.getName(), file.getPath(), file.length(), duration));
            } catch (Exception e) {
                mp3Files.add(new MediaFileInfo(file.getName(), file.getPath(), file.length(), 0));
                try {
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
