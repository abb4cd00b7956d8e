/*
 * Picks one random key within the genchang index range and stores the piano entity and the
 * frequency read at that same index of PianoKeys.PIANO_KEYS_INFO and PianoKeys.KEY_FREQUENCIES.
 */
package cn.raldanix.p18_genchang;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

// 随机生成跟唱题目
public class P18RandomQuestion extends PractiseQuestion {
    private AutoPlayEntity answerEntity;
    private double answerFrequency;

    public P18RandomQuestion() {
        int keyIndex;  // 琴键编号
        Random random = new Random();

        // 随机琴键编号
        keyIndex = random.nextInt(NoteRange.genchangMaxIndex - NoteRange.genchangMinIndex + 1) + NoteRange.genchangMinIndex;
        // The bound max - min + 1 makes both ends inclusive: with min 10 and max 20, nextInt(11)
        // yields 0..10, so keyIndex lands in 10..20.
        answerEntity = PianoKeys.PIANO_KEYS_INFO[keyIndex];
        answerFrequency = PianoKeys.KEY_FREQUENCIES[keyIndex];
    }

    public double getAnswerFrequency() {
        return answerFrequency;
    }

    public AutoPlayEntity getAnswerEntity() {
        return answerEntity;
    }
}
