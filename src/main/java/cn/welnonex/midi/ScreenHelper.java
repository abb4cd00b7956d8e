package cn.welnonex.midi;

import android.app.Activity;

/**
 * The screen's density, for the sizes the sheet and piano draw with.
 */
public class ScreenHelper {

    /** Pixels per dp. */
    public static float density = 1f;

    /**
     * Until this runs, density stays 1, so sizes come out in raw pixels.
     */
    public static void setup(Activity activity) {
        density = activity.getResources().getDisplayMetrics().density;
    }
}
