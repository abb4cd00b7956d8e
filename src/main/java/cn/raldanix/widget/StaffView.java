package cn.raldanix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.raldanix.PractiseQuestion;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a question's notes on a five-line staff, left to right. It reads from the question: the
 * notes (getEntities), the time signature such as "44" (getTimeSignature), the centre key that
 * picks the clef (getCenterKey: treble from middle C up, else bass) and the octave mark
 * (getStatus: OTTAVA_ALTA draws "8va" with the notes an octave lower, OTTAVA_BASSA "8vb" an
 * octave higher).
 */
public class StaffView extends View {
    /** Black key position -> the white position of the same letter, drawn with a sharp. */
    private static final int[] BLACK_TO_WHITE = { 0, 1, 3, 4, 5 };
    private static final int TREBLE_BOTTOM = 30;// E4
    private static final int BASS_BOTTOM = 18;// G2
    private static final int MIDDLE_C_KEY = 39;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<AutoPlayEntity> notes = new ArrayList<>();
    private String timeSignature = "";
    private int bottomStep = TREBLE_BOTTOM;
    private int status;

    public StaffView(Context context) {
        this(context, null);
    }

    public StaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setSubject(PractiseQuestion question) {
        // Copied so later changes to the question's list do not alter what is drawn.
        notes = new ArrayList<>(question.getEntities());
        // A null signature becomes "", which onDraw skips because only two-character signatures
        // are drawn.
        timeSignature = question.getTimeSignature() == null ? "" : question.getTimeSignature();
        // Picks whether offset 0 in onDraw is E4 (treble) or G2 (bass).
        bottomStep = question.getCenterKey() >= MIDDLE_C_KEY ? TREBLE_BOTTOM : BASS_BOTTOM;
        status = question.getStatus();
        invalidate();
    }

    /**
     * Diatonic step counted from C0 (group 0 holds A0 and B0 only).
     */
    static int stepOf(AutoPlayEntity entity) {
        // A black key takes the white letter it sharpens, e.g. black position 2 maps to white 3
        // and is drawn with a sharp.
        int position = entity.getType() == Piano.PianoKeyType.WHITE
                ? entity.getPosition() : BLACK_TO_WHITE[entity.getPosition()];
        if (entity.getGroup() == 0) {
            // Group 0 starts at A, so A0 becomes step 5 and B0 step 6, keeping the C-based
            // numbering.
            position += 5;
        }
        return entity.getGroup() * 7 + position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view is 14 gaps tall; the bottom line sits 2 gaps below centre, so the staff is
        // centred.
        float gap = getHeight() / 14f;
        float bottomY = getHeight() / 2f + 2 * gap;
        float width = getWidth();
        paint.setStrokeWidth(Math.max(1f, gap / 10f));
        paint.setTextSize(gap * 2);
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(0, bottomY - i * gap, width, bottomY - i * gap, paint);
        }
        canvas.drawText(bottomStep == TREBLE_BOTTOM ? "G" : "F", gap / 2, bottomY - gap, paint);
        if (timeSignature.length() == 2) {
            canvas.drawText(timeSignature.substring(0, 1), gap * 2.5f, bottomY - 2.2f * gap, paint);
            canvas.drawText(timeSignature.substring(1), gap * 2.5f, bottomY - 0.2f * gap, paint);
        }
        // Under "8va" the notes move down 7 steps (one octave), under "8vb" up 7.
        int shift = status == PractiseQuestion.OTTAVA_ALTA ? -7 : status == PractiseQuestion.OTTAVA_BASSA ? 7 : 0;
        if (shift != 0) {
            paint.setTextSize(gap);
            canvas.drawText(shift < 0 ? "8va" : "8vb", gap * 4, shift < 0 ? bottomY - 6 * gap : bottomY + 2 * gap, paint);
        }
        // The first 5 gaps hold clef and time signature; size + 1 slots keep notes off both edges.
        float step = (width - gap * 5) / (notes.size() + 1);
        paint.setTextSize(gap * 1.5f);
        for (int i = 0; i < notes.size(); i++) {
            AutoPlayEntity note = notes.get(i);
            int offset = stepOf(note) + shift - bottomStep;// 0 = bottom line, 8 = top line
            float x = gap * 5 + step * (i + 1);
            // Each step is half a gap: even offsets sit on lines, odd ones in spaces.
            float y = bottomY - offset * gap / 2;
            // Ledger lines from offset -2 (middle C in treble) down to the note, one on every even
            // offset.
            for (int line = -2; line >= offset; line -= 2) {
                canvas.drawLine(x - gap, bottomY - line * gap / 2, x + gap, bottomY - line * gap / 2, paint);
            }
            // Above the staff the first ledger is offset 10, one step past the top line at 8.
            for (int line = 10; line <= offset; line += 2) {
                canvas.drawLine(x - gap, bottomY - line * gap / 2, x + gap, bottomY - line * gap / 2, paint);
            }
            canvas.drawOval(new RectF(x - gap * 0.65f, y - gap / 2, x + gap * 0.65f, y + gap / 2), paint);
            if (note.getType() == Piano.PianoKeyType.BLACK) {
                canvas.drawText("#", x - gap * 2, y + gap / 2, paint);
            }
        }
    }
}
