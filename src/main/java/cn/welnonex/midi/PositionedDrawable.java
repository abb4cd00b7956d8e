/*
 * Contract for an element that is given a position, drawn with a canvas and paint relative to a
 * top y value, and reports its size and note values as ints.
 */
package cn.welnonex.midi;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface PositionedDrawable {

    void setPosition(int value);

    void draw(Canvas canvas, Paint paint, int topY);

    int getWidth();

    int getHeight();

    int getPitch();

    int getDuration();

    int getAccidental();
}
