/*
 * Builds one random listening question. A start key is drawn inside NoteRange and one of five
 * interval patterns is drawn, then the scale is laid out as a list of piano entries that climbs
 * one octave, comes back down and ends on the start key. All the work happens in the constructor,
 * which also reads the start-note caption and the answer name from string resources through the
 * given Context. The getters only return what the constructor fixed, and the mode number is the
 * answer a caller compares with the user's pick.
 */
package cn.raldanix.p20_mindiao;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PentatonicQuiz extends PractiseQuestion {
    /**
     * Filled once by the constructor, in play order; getEntities hands out this same list rather
     * than a copy, so a caller that changes it changes the question.
     */
    private List<AutoPlayEntity> entries = new ArrayList<>();   //构成音阶的每个音
    private String startNote;                                   //起始音
    /**
     * Drawn with nextInt(5), so it is always 0..4, and it picks exactly one switch branch below.
     */
    private int mode;                                           //0宫1商2角3徵4羽
    /**
     * Set in the same switch branch as mode, so the shown answer always matches the stored mode
     * number.
     */
    private String modeName;                                    //答案名称

    /**
     * The Context is used only to read string resources and to describe the start key; indexing
     * assumes PIANO_KEYS_INFO has an entry at startNoteIndex + 12.
     */
    public PentatonicQuiz(Context context) {
        //先随机一个音
        Random random = new Random();
        // nextInt(highKey) throws if highKey is not positive. The modulo and offset keep the
        // value within lowKey..highKey before the octave check below.
        int startNoteIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        // Leaves room for the +12 top note. If highKey is 50, a start of 45 has only 5 keys above
        // it, so the start drops to 38 and the top note lands exactly on 50.
        if ((NoteRange.highKey - startNoteIndex) < 12) {
            startNoteIndex = NoteRange.highKey - 12;
        }
        // Guards a range narrower than 12 keys, where highKey - 12 goes negative; the +12 indexes
        // still assume keys has at least 13 entries.
        if (startNoteIndex < 0) {
            startNoteIndex = 0;
        }

        //界面上用
        startNote = context.getString(R.string.com_start_note) + PianoKeys.describeKey(context, PianoKeys.PIANO_KEYS_INFO[startNoteIndex]);

        //起始音
        entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex]);

        //调式随机
        mode = random.nextInt(5);
        // Each branch appends the same shape with its own key offsets: five steps up ending at
        // +12, then those five in reverse starting from +12, so the top key sounds twice. With a
        // start of 30 in branch 0, the list after the first entry is 32, 34, 37, 39, 42, 42, 39,
        // 37, 34, 32.
        switch (mode) {
            case 0://宫调式
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                modeName = context.getString(R.string.com_mindiao_gong);
                break;
            case 1://商调式
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                modeName = context.getString(R.string.com_mindiao_shang);
                break;
            case 2://角调式
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 3]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 8]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 8]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 3]);
                modeName = context.getString(R.string.com_mindiao_jue);
                break;
            case 3://徵调式
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                modeName = context.getString(R.string.com_mindiao_zhi);
                break;
            case 4://羽调式
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 3]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 3]);
                modeName = context.getString(R.string.com_mindiao_yu);
                break;
        }

        // Closes on the start key, which gives 12 entries in every mode: 1 start, 5 up, 5 down, 1
        // end.
        entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex]);
    }

    @Override
    public List<AutoPlayEntity> getEntities() {
        // Returns the live field, so the play order is exactly the order built above.
        return entries;
    }

    public int getMode() {
        return mode;
    }

    public String getModeName() {
        return modeName;
    }

    /**
     * Already prefixed with the start-note label resource, so it can be shown as is.
     */
    public String getStartNote() {
        return startNote;
    }
}
