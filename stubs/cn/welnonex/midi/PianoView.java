/*
 * Draws in two passes over pitches 36 to 96. White keys come first as equal columns; then black
 * keys, two thirds of a key wide, centred on the preceding white key's right edge and 60% tall,
 * paint over them. Nothing is drawn until init has given a song.
 */
package cn.welnonex.midi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in renderer for the piano strip: the keys from C2 to C7, those of the notes sounding at
 * the player's time shaded, shade 1 from middle C up and shade 2 below.
 */
public class PianoView extends View {

    private static final int LOW = 36;
    private static final int HIGH = 96;
    private static final boolean[] BLACK = {false, true, false, true, false, false, true, false, true, false, true, false};

    private GtpLoader midiFile;
    private MidiPlayerLayout player;
    private int shade1Color;
    private int shade2Color;
    private final Paint paint = new Paint();

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(GtpLoader midiFile, MidiOptions options, MidiPlayerLayout player) {
        this.midiFile = midiFile;
        this.player = player;
    }

    public void setShadeColors(int shade1, int shade2) {
        shade1Color = shade1;
        shade2Color = shade2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (midiFile == null) {
            return;
        }
        int[] colors = new int[128];
        long now = player.getCurrentTime();
        for (GtpLoader.Note note : midiFile.getNotes()) {
            if (now >= note.startMs && now < note.endMs) {
                colors[note.pitch] = note.pitch >= 60 ? shade1Color : shade2Color;
            }
        }
        int whites = 0;
        for (int p = LOW; p <= HIGH; p++) {
            whites += BLACK[p % 12] ? 0 : 1;
        }
        float keyWidth = (float) getWidth() / whites;
        float x = 0;
        for (int p = LOW; p <= HIGH; p++) {
            if (!BLACK[p % 12]) {
                paint.setColor(colors[p] != 0 ? colors[p] : Color.WHITE);
                canvas.drawRect(x + 1, 0, x + keyWidth - 1, getHeight(), paint);
                x += keyWidth;
            }
        }
        x = 0;
        for (int p = LOW; p <= HIGH; p++) {
            if (BLACK[p % 12]) {
                paint.setColor(colors[p] != 0 ? colors[p] : Color.BLACK);
                canvas.drawRect(x - keyWidth / 3, 0, x + keyWidth / 3, getHeight() * 0.6f, paint);
            } else {
                x += keyWidth;
            }
        }
    }
}
