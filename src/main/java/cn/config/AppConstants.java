package cn.config;

import android.os.Environment;

public class AppConstants {

    /**
     * Ends with a slash so file and folder names append directly.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getPath() + "/zhiyin/";

    public static final String APK_PATH = APP_DIR + "update.apk";

    /**
     * The extractor writes its MP3s here and lists this folder.
     */
    public static final String EXTRACT_DIR = APP_DIR + "extract/";

    /**
     * Same folder as EXTRACT_DIR, so the music list shows the extractor's output.
     */
    public static final String MUSIC_DIR = EXTRACT_DIR;
}
