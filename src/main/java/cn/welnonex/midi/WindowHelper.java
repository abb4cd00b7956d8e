package cn.welnonex.midi;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings of the sheet-music screen.
 */
public class WindowHelper {

    /**
     * Keeps the screen on while the song is read and played.
     */
    public static void setup(Activity activity) {
        // The flag holds only while this window is shown, so it needs no clearing.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
