package cn.welnonex.midi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in renderer for the score (a real engraver is not rebuilt): one staff with each parsed note
 * as a dot, placed by its time and pitch. The notes sounding at the player's time are shaded and
 * the staff scrolls to keep that time in sight.
 */
public class SheetMusicView extends View {

    /** Staff step of each pitch class; a sharp sits on the note below. */
    private static final int[] STEPS = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};
    private static final int BOTTOM_LINE_PITCH = 64;
    private static final float LINE_GAP_DP = 10f;
    private static final float DP_PER_MS = 0.08f;

    private GtpLoader midiFile;
    private MidiOptions options;
    private MidiPlayerLayout player;
    private boolean started;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SheetMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(GtpLoader midiFile, MidiOptions options) {
        this.midiFile = midiFile;
        this.options = options;
    }

    public void setPlayer(MidiPlayerLayout player) {
        this.player = player;
    }

    /**
     * Begins drawing the song.
     */
    public void start() {
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        float gap = LINE_GAP_DP * ScreenHelper.density;
        float scale = DP_PER_MS * ScreenHelper.density;
        float bottom = getHeight() / 2f + 2 * gap;
        long now = player.getCurrentTime();
        float scroll = Math.max(0, now * scale - getWidth() / 3f);

        paint.setColor(Color.WHITE);
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(0, bottom - i * gap, getWidth(), bottom - i * gap, paint);
        }
        for (GtpLoader.Note note : midiFile.getNotes()) {
            float x = 2 * gap + note.startMs * scale - scroll;
            if (x < -gap || x > getWidth() + gap) {
                continue;
            }
            float y = bottom - (step(note.pitch) - step(BOTTOM_LINE_PITCH)) * gap / 2;
            paint.setColor(now >= note.startMs && now < note.endMs ? options.shade1Color : Color.WHITE);
            oval.set(x - gap * 0.6f, y - gap / 2, x + gap * 0.6f, y + gap / 2);
            canvas.drawOval(oval, paint);
        }
    }

    private static int step(int pitch) {
        return pitch / 12 * 7 + STEPS[pitch % 12];
    }
}
