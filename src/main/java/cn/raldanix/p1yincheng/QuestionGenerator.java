/*
 * Builds one interval question. A random reference index is nudged off both NoteRange bounds. A
 * coin flip then sends two further indices in the same direction from it, each offset by 1 to 12
 * steps, or by at most the room left before that bound. The three notes come from
 * PianoKeys.PIANO_KEYS_INFO and are added to the base PractiseQuestion. correctIndex records which
 * offset is larger, and the getters expose everything to the activity.
 */
package cn.raldanix.p1yincheng;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 使用这个类生成相应的内容
 */

public class QuestionGenerator extends PractiseQuestion {

    private int correctIndex; //正确答案的索引
    private AutoPlayEntity firstEntity, secondEntity, thirdEntity;

    public QuestionGenerator(Context context) {
        super();

        Random rand = new Random();

        // The result lies within NoteRange.lowKey..highKey.
        int randIndex = rand.nextInt(NoteRange.highKey) %
                (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;

        // Moving off the ends leaves at least one step of room in each direction, so the capped
        // nextInt bounds below are at least 2 and the zero-rejecting loops can finish.
        if (randIndex == NoteRange.highKey) {
            randIndex--; //如果在最大的位置，就往下滑一个
        }
        if (randIndex == NoteRange.lowKey) {
            randIndex++; //在最小的位置
        }
        firstEntity = PianoKeys.PIANO_KEYS_INFO[randIndex];

        int rand1 = 0;
        int rand2 = 0;
        int secondIndex;
        int thirdIndex;
        // Coin flip: 0 places both other notes above the reference, 1 places both below.
        if (rand.nextInt(2) == 0) {

            if (randIndex + 12 < NoteRange.highKey) {
                // Zero is redrawn so no offset is 0; rand1 and rand2 are drawn independently and
                // may be equal, which makes the answer code 0.
                while (rand1 == 0) {
                    rand1 = rand.nextInt(13); //0到12
                }
                while (rand2 == 0) {
                    rand2 = rand.nextInt(13); //0到12
                }
            } else {
                //因为刚才已经验证了randIndox在最高位置的时候要往下滑1个
                while (rand1 == 0) {
                    // Near the top, offsets are capped at highKey - randIndex so the index stays
                    // in range.
                    rand1 = rand.nextInt(NoteRange.highKey - randIndex + 1);
                }
                while (rand2 == 0) {
                    rand2 = rand.nextInt(NoteRange.highKey - randIndex + 1);
                }
            }
            // Worked case for the capped branch: with randIndex = highKey - 3, offsets fall in
            // 1..3, so secondIndex and thirdIndex are at most highKey.
            secondIndex = randIndex + rand1;
            secondEntity = PianoKeys.PIANO_KEYS_INFO[secondIndex];
            thirdIndex = randIndex + rand2;
            thirdEntity = PianoKeys.PIANO_KEYS_INFO[thirdIndex];

        } else {
            // This mirrors the upward case: offsets are 1..12, or capped at randIndex - lowKey
            // near the bottom.
            if (randIndex - 12 > NoteRange.lowKey) {
                while (rand1 == 0) {
                    rand1 = rand.nextInt(13); //0到12
                }
                while (rand2 == 0) {
                    rand2 = rand.nextInt(13);
                }
            } else {
                //因为刚才已经验证了randIndox在最低位置的时候要往上滑1个
                while (rand1 == 0) {
                    // Worked case: with randIndex = lowKey + 4, nextInt(5) redrawn past 0 gives
                    // 1..4, so both indices stay at or above lowKey.
                    rand1 = rand.nextInt(randIndex - NoteRange.lowKey + 1);
                }
                while (rand2 == 0) {
                    rand2 = rand.nextInt(randIndex - NoteRange.lowKey + 1);
                }
            }
            secondIndex = randIndex - rand1;
            secondEntity = PianoKeys.PIANO_KEYS_INFO[secondIndex];
            thirdIndex = randIndex - rand2;
            thirdEntity = PianoKeys.PIANO_KEYS_INFO[thirdIndex];
        }

        // As a worked example, take reference 20 with offsets 5 and 3 upward. Then secondDistance =
        // -5 and thirdDistance = -3, and since 5 > 3 the answer code is 1. Equal offsets give 0.
        int secondDistance = randIndex - secondIndex;
        int thirdDistance = randIndex - thirdIndex;
        // Only magnitudes are compared, so the same rule serves both the upward and the downward
        // case.
        if (Math.abs(secondDistance) == Math.abs(thirdDistance)) {
            correctIndex = 0;
        } else if (Math.abs(secondDistance) > Math.abs(thirdDistance)) {
            correctIndex = 1;
        } else {
            correctIndex = -1;
        }

        // Notes are added to the base question in the order reference, second, third.
        addEntity(firstEntity);
        addEntity(secondEntity);
        addEntity(thirdEntity);
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    public AutoPlayEntity getFirstEntity() {
        return firstEntity;
    }

    public AutoPlayEntity getSecondEntity() {
        return secondEntity;
    }

    public AutoPlayEntity getThirdEntity() {
        return thirdEntity;
    }

}
