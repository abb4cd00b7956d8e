/*
 * Builds one random triad question. It draws a root key index inside NoteRange, picks one of four
 * chord qualities by stacking two semitone steps on the root, and looks up the three keys in
 * PianoKeys.PIANO_KEYS_INFO. The key range, a 4/4 time signature, the center key and the three
 * entities are passed to the PractiseQuestion base. The getters let the activity play the notes
 * and compare a chosen quality code with quality.
 */
package cn.raldanix.p6_3hexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class ChordQuestion extends PractiseQuestion{
    private AutoPlayEntity root;
    private AutoPlayEntity third;
    private AutoPlayEntity fifth;
    private int quality;	//题目的和弦属性，0表示大三和弦，1表示小三和弦，2表示增和弦，3表示减和弦
    /**
     * Integer midpoint of the root and fifth indices, reported through getCenterKey.
     */
    private int centerIndex;
    private String answerText;

    public ChordQuestion(Context context) {
        Random r = new Random();
        int rootIndex, thirdIndex, fifthIndex;
        //根音的范围稍微缩小一点
        rootIndex = r.nextInt(NoteRange.highKey) % (NoteRange.highKey-NoteRange.lowKey+1) + NoteRange.lowKey;
        // delta, capped at 20, is the room the root must leave below highKey. The loop always ends
        // because lowKey itself leaves enough room; with 20..50 the root must be 30 or less.
        int delta = NoteRange.highKey - NoteRange.lowKey;
        if(delta > 20){
            delta = 20;
        }
        while(NoteRange.highKey - rootIndex < delta){
            rootIndex = r.nextInt(NoteRange.highKey) % (NoteRange.highKey-NoteRange.lowKey+1) + NoteRange.lowKey;
        }
        // Any root above 67 is replaced by 67, so the fifth, at most eight semitones higher, stays
        // at index 75 or lower.
        if(rootIndex + 20 > 87){
            rootIndex = 67;
        }
        root = PianoKeys.PIANO_KEYS_INFO[rootIndex];

        switch(r.nextInt(4)){
            case 0:		//大三和弦，4个半音+3个半音
                thirdIndex = rootIndex + 4;
                fifthIndex = thirdIndex + 3;
                quality = 0;
                answerText = context.getString(R.string.p6_big_three);
                break;
            case 1:		//小三和弦，3个半音+4个半音
                thirdIndex = rootIndex + 3;
                fifthIndex = thirdIndex + 4;
                quality = 1;
                answerText = context.getString(R.string.p6_small_three);
                break;
            case 2:		//增和弦，4个半音+4个半音
                thirdIndex = rootIndex + 4;
                fifthIndex = thirdIndex + 4;
                quality = 2;
                answerText = context.getString(R.string.p6_aug_three);
                break;
            case 3:		//减和弦，3个半音+3个半音
                thirdIndex = rootIndex + 3;
                fifthIndex = thirdIndex + 3;
                quality = 3;
                answerText = context.getString(R.string.p6_dim_three);
                break;
            // Never runs, since nextInt(4) returns 0 to 3; it only makes both indices definitely
            // assigned in Java.
            default:
                thirdIndex = fifthIndex = 0;
        }
        third = PianoKeys.PIANO_KEYS_INFO[thirdIndex];
        fifth = PianoKeys.PIANO_KEYS_INFO[fifthIndex];
        // Both steps are positive, so minIndex always ends up as the root and maxIndex as the
        // fifth.
        int maxIndex = (rootIndex>thirdIndex) ? rootIndex : thirdIndex;
        maxIndex = (maxIndex>fifthIndex) ? maxIndex : fifthIndex;
        int minIndex = (rootIndex<thirdIndex) ? rootIndex : thirdIndex;
        minIndex = (minIndex<fifthIndex) ? minIndex : fifthIndex;
        // Integer division rounds down. A minor chord on 30 has third 33 and fifth 37, so
        // centerIndex is 67/2 = 33.
        centerIndex = (rootIndex + fifthIndex)/2;

        updateStatus(minIndex, maxIndex);
        setTimeSignature("44");
        setCenterKey(centerIndex);
        addEntity(root);
        addEntity(third);
        addEntity(fifth);
    }


    public AutoPlayEntity getRoot(){
        return root;
    }

    public AutoPlayEntity getThird(){
        return third;
    }

    public AutoPlayEntity getFifth(){
        return fifth;
    }

    @Override
    public int getCenterKey(){
        return centerIndex;
    }

    public int getQuality() {
        return quality;
    }

    public String getAnswerText() {
        return answerText;
    }
}
