package cn.calnovan;

import android.content.res.Resources;

/**
 * Handy methods for density conversion.
 */
public class DensityUtils {

    /**
     * Convert dp to px, Resources.getSystem() method can get MetricsInfo
     * for current device
     * @param dpValue specified dp
     * @return converted px result
     */
    public static int dpToPx(float dpValue){
        // Uses the system display metrics, not an app context, so app-level density overrides are
        // ignored.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // The cast truncates: 1.5 dp at density 3 gives 4 px, not rounded up.
        return (int) (dpValue * scale);
    }

    /**
     * Convert px to dp
     * @param pxValue specified px
     * @return converted dp result
     */
    public static float pxToDp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return  pxValue / scale;
    }

}
