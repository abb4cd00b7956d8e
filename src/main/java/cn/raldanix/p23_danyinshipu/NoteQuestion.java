/*
 * Builds one random note-naming question. It draws a key index from NoteRange.lowKey to
 * NoteRange.highKey and looks up that key's play entry and name. It then fills four option names
 * from keys within five of that key, and the answer always ends up among them at correctIndex.
 * Last, it hands the entry, the time signature string "44" and the key to the PractiseQuestion
 * base.
 */
package cn.raldanix.p23_danyinshipu;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.calnovan.RandomUtils;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class NoteQuestion extends PractiseQuestion {

    private AutoPlayEntity playEntity;
    private int correctIndex;
    private int noteIndex;
    private String answerName;
    private String[] options = new String[4];

    public AutoPlayEntity getPlayEntity() {
        return playEntity;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    @Override
    public int getCenterKey() {
        return noteIndex;
    }

    public String getAnswerName() {
        return answerName;
    }

    public String[] getOptions() {
        return options;
    }

    public NoteQuestion(Context context) {
        Random random = new Random();
        // nextInt gives 0 to highKey - 1. The modulo folds that into the span size and adding
        // lowKey shifts it, so the index lies from lowKey to highKey. For example, were lowKey 20
        // and highKey 60, a draw of 50 gives 50 % 41 + 20 = 29.
        noteIndex = random.nextInt(NoteRange.highKey)
                % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        playEntity = PianoKeys.PIANO_KEYS_INFO[noteIndex];
        answerName = PianoKeys.describeKey(context, playEntity);

        // This is the slot the answer is written into when the picked keys do not already include
        // it.
        correctIndex = random.nextInt(4);
        // options are picked from the keys around the answer, clamped to the 88-key range
        int start = noteIndex - 5;
        if (start < 0)
            start = 0;
        int end = noteIndex + 5;
        if (end > 87)
            end = 87;
        int[] nums = RandomUtils.pickRandomInts(start, end, 4);
        boolean answerIsInOption = false;
        // If the answer key was drawn, its own position becomes correctIndex and no slot is
        // overwritten.
        for (int i = 0; i < nums.length; i++) {
            if (nums[i] == noteIndex) {
                correctIndex = i;
                answerIsInOption = true;
            }
        }
        if (answerIsInOption == false) {
            nums[correctIndex] = noteIndex;
        }
        for (int i = 0; i < nums.length; i++) {
            // Options use the same describeKey as answerName, so the correct button's text equals
            // the answer named in the caption.
            options[i] = PianoKeys.describeKey(context, PianoKeys.PIANO_KEYS_INFO[nums[i]]);
        }

        addEntity(playEntity);

        setTimeSignature("44");
        setCenterKey(noteIndex);
        updateStatus(noteIndex, noteIndex);

    }


}
