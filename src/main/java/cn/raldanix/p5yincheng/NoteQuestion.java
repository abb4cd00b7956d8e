/*
 * Picks a random two-note interval inside NoteRange: a first key, a direction, and a second key at
 * most 12 keys away that stays in range. The constructor also gives the base class the lower and
 * upper key, a time signature, a middle key and both notes in order.
 */
package cn.raldanix.p5yincheng;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 两个音符组成的音程题目
 */

public class NoteQuestion extends PractiseQuestion {
    private AutoPlayEntity first;
    private AutoPlayEntity second;
    private int middleIndex;
    private int firstIndex;                    //第一个音符的序列
    private int secondIndex;                   //第二个音符的序列

    public NoteQuestion(Context context) {
        Random random = new Random();
        //选定一个范围内的随机音符
        firstIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        first = PianoKeys.PIANO_KEYS_INFO[firstIndex];
        //随机决定是不是上行，靠近范围边界时缩小音程，避免越界
        boolean bUp = random.nextInt(2) == 0;
        if (bUp) {
            //如果选择上行
            int select;
            // Near the top the step is capped at highKey - firstIndex so the second key never
            // passes highKey; a step of 0 repeats the first note.
            if (firstIndex + 12 < NoteRange.highKey)
                select = random.nextInt(13);        //从0到12的随机数
            else
                select = random.nextInt(NoteRange.highKey - firstIndex + 1);
            second = PianoKeys.PIANO_KEYS_INFO[firstIndex + select];
            secondIndex = firstIndex + select;
        } else {
            //如果选择的下行
            int select;
            if (firstIndex - 12 > NoteRange.lowKey)
                select = random.nextInt(13);
            else
                select = random.nextInt(firstIndex - NoteRange.lowKey + 1);
            second = PianoKeys.PIANO_KEYS_INFO[firstIndex - select];
            secondIndex = firstIndex - select;
        }

        // Integer midpoint: keys 40 and 47 give 43.
        middleIndex = (firstIndex + secondIndex) / 2;
        if (firstIndex < secondIndex) {
            updateStatus(firstIndex, secondIndex);
        } else {
            updateStatus(secondIndex, firstIndex);
        }

        setTimeSignature("44");
        setCenterKey(middleIndex);
        addEntity(first);
        addEntity(second);
    }

    public AutoPlayEntity getFirst() {
        return first;
    }

    public AutoPlayEntity getSecond() {
        return second;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }
}
