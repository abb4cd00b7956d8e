/*
 * Builds one random question for telling three seven-note patterns apart, and P21Activity is its
 * user. The constructor picks a start key within NoteRange and a pattern with nextInt(3). It lists
 * the keys going up an octave and back down, closing on the start key, and resolves the start-note
 * caption and answer name from the Context. The activity plays getEntities in order and compares
 * getMode with the index of the pressed button, so the mode order must stay in step with the three
 * answer buttons.
 */
package cn.raldanix.p21_mindiao;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ModeQuiz extends PractiseQuestion {
    private List<AutoPlayEntity> entries = new ArrayList<>();   //构成音阶模式的每个音
    private String startNote;                                   //起始音
    /**
     * Always 0..2 from nextInt(3); P21Activity checks it against answer indexes 0, 1 and 2 from
     * its three buttons.
     */
    private int mode;                                           //0清乐1雅乐2燕乐
    private String modeName;


    public ModeQuiz(Context context) {
        //先随机一个音
        Random random = new Random();
        // Keeps the start within lowKey..highKey; highKey must be positive or nextInt throws.
        int startNoteIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        // Pulls the start down so that startNoteIndex + 12 stays at or below highKey. If highKey
        // is 40, a start of 35 becomes 28.
        if ((NoteRange.highKey - startNoteIndex) < 12) {
            startNoteIndex = NoteRange.highKey - 12;
        }
        // Only reachable when highKey is below 12, where the clamp above goes negative.
        if (startNoteIndex < 0) {
            startNoteIndex = 0;
        }

        //界面上用
        startNote = context.getString(R.string.com_start_note) + PianoKeys.describeKey(context, PianoKeys.PIANO_KEYS_INFO[startNoteIndex]);

        //起始音
        entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex]);

        //调式随机
        mode = random.nextInt(3);
        // Each branch adds seven keys upward ending at +12 and the same seven downward starting at
        // +12, so the top key plays twice. Branches 0, 1 and 2 differ only in the third offset (5,
        // 6, 5) and the sixth (11, 11, 10).
        switch (mode) {
            case 0://清乐
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 11]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 11]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                modeName = context.getString(R.string.com_mindiao_qingyue);
                break;
            case 1://雅乐
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 6]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 11]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 11]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 6]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                modeName = context.getString(R.string.com_mindiao_yayue);
                break;
            case 2://燕乐
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);

                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 12]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 10]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 9]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 7]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 5]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 4]);
                entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex + 2]);
                modeName = context.getString(R.string.com_mindiao_yanyue);
                break;
        }

        // Ends on the start key, giving 16 entries in each mode (1 + 7 + 7 + 1); P21Activity sizes
        // its touch block from this count.
        entries.add(PianoKeys.PIANO_KEYS_INFO[startNoteIndex]);
    }

    @Override
    public List<AutoPlayEntity> getEntities() {
        // Returns the live list, not a copy.
        return entries;
    }

    public int getMode() {
        return mode;
    }

    public String getModeName() {
        return modeName;
    }

    public String getStartNote() {
        return startNote;
    }
}
