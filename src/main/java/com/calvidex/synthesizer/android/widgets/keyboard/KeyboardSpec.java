package com.calvidex.synthesizer.android.widgets.keyboard;

/**
 * How the keyboard is laid out: the rows stacked on the screen and the white keys in each row.
 * The rows continue one another: the top row holds the lowest notes.
 */
public class KeyboardSpec {
    public final int rows;
    public final int whiteKeysPerRow;

    KeyboardSpec(int rows, int whiteKeysPerRow) {
        this.rows = rows;
        this.whiteKeysPerRow = whiteKeysPerRow;
    }

    /**
     * "1row" or "2row"; any other name gives the default "2row".
     */
    public static KeyboardSpec fromName(String name) {
        // Comparing from the literal lets a null name fall through to the default.
        if ("1row".equals(name)) {
            return new KeyboardSpec(1, 21);
        }
        // Gives 28 visible white keys, against 21 for one row.
        return new KeyboardSpec(2, 14);
    }
}
