package cn.calnovan;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * @see #isDark(int)
 * @see #darken(int)
 * @see #blend(int, int)
 */
public class ColorUtils {

    /**
     * Check whether a color is dark or not.
     * */
    public static boolean isDark(@ColorInt int color) {
        // Weights red, green and blue by their perceived brightness; white gives 1.0, black 0.0,
        // and pure red about 0.3, so it counts as dark.
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness < 0.5;
    }

    /**
     * Darken a color by a certain amount
     * */
    @ColorInt
    public static int darken(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales only the value channel, keeping hue and saturation; a value of 1.0 becomes 0.8.
        hsv[2] *= 0.8f;
        // HSVToColor yields a fully opaque color, so any alpha in the input is dropped.
        return Color.HSVToColor(hsv);
    }

    /**
     * Blend origin color and target color
     * */
    @ColorInt
    public static int blend(@ColorInt int originColor, @ColorInt int targetColor) {
        int originRed = Color.red(originColor);
        int targetRed = Color.red(targetColor);

        int originGreen = Color.green(originColor);
        int targetGreen = Color.green(targetColor);

        int originBlue = Color.blue(originColor);
        int targetBlue = Color.blue(targetColor);

        // Weights origin two thirds and target one third: red 255 blended with 0 gives 170. Alpha
        // is dropped.
        return Color.rgb((2 * originRed + targetRed) / 3,
                (2 * originGreen + targetGreen) / 3,
                (2 * originBlue + targetBlue) / 3);
    }

}
