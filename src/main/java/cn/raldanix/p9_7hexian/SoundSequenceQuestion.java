/*
 * Builds one random four-note question. It picks a starting key index, then one of eight interval
 * patterns for the other three notes, and records that pattern's number and display name as the
 * answer. The notes come from PianoKeys.PIANO_KEYS_INFO. They are handed to PractiseQuestion for
 * drawing, with their lowest and highest index, a center key and the time signature "44".
 */
package cn.raldanix.p9_7hexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SoundSequenceQuestion extends PractiseQuestion {


    private AutoPlayEntity firstEntity;
    private AutoPlayEntity secondEntity;
    private AutoPlayEntity thirdEntity;
    private AutoPlayEntity fourthEntity;

    private int answerIndex;
    private String answerName;//答案类型
    /**
     * Integer midpoint of the first and fourth index, used as the center key.
     */
    private int midPitch;


    public SoundSequenceQuestion(Context context) {

        Random random = new Random();
        // Draws 0 to highKey - 1, folds the draw into the span size and shifts it by lowKey. With
        // lowKey 30 and highKey 60, a draw of 45 gives 45 % 31 + 30 = 44.
        int firstIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        int diff=NoteRange.highKey - NoteRange.lowKey;
        if(diff>20) diff=20;
        // Redraws until at least diff keys (capped at 20) remain above firstIndex. In the example,
        // 60 - 44 = 16 is under 20, so 44 is rejected and values up to 40 are kept.
        while ( NoteRange.highKey - firstIndex< diff){
            firstIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        }
        // After this, firstIndex is at most 67, so the largest offset below, 11, reaches at most
        // index 78.
        if(firstIndex+20>87) firstIndex=67;

        int answer=random.nextInt(8);
        int secondIndex=0;
        int thirdIndex=0;
        int fourthIndex=0;

        // Offsets from firstIndex are: second +3 or +4, third 3 or 4 above the second, and fourth
        // +9, +10 or +11. answerIndex equals the case number, matching the index that app9_btn1 to
        // app9_btn8 pass to showResult.
        switch (answer){
            case 0:
                secondIndex=firstIndex+4;
                thirdIndex=secondIndex+3;
                fourthIndex= firstIndex+10;
                answerIndex = 0;
                answerName=context.getString(R.string.p9_subject1_name1);
                break;
            case 1:
                secondIndex=firstIndex+4;
                thirdIndex=secondIndex+3;
                fourthIndex= firstIndex+11;
                answerIndex = 1;
                answerName=context.getString(R.string.p9_subject1_name2);
                break;
            case 2:
                secondIndex=firstIndex+3;
                thirdIndex=secondIndex+4;
                fourthIndex= firstIndex+10;
                answerIndex = 2;
                answerName=context.getString(R.string.p9_subject1_name3);
                break;

            case 3:
                secondIndex=firstIndex+3;
                thirdIndex=secondIndex+4;
                fourthIndex= firstIndex+11;
                answerIndex = 3;
                answerName=context.getString(R.string.p9_subject1_name4);
                break;
            case 4:
                secondIndex=firstIndex+3;
                thirdIndex=secondIndex+3;
                fourthIndex= firstIndex+9;
                answerIndex = 4;
                answerName=context.getString(R.string.p9_subject1_name5);
                break;
            case 5:
                secondIndex=firstIndex+3;
                thirdIndex=secondIndex+3;
                fourthIndex= firstIndex+10;
                answerIndex = 5;
                answerName=context.getString(R.string.p9_subject1_name6);
                break;
            case 6:
                secondIndex=firstIndex+4;
                thirdIndex=secondIndex+4;
                fourthIndex= firstIndex+10;
                answerIndex = 6;
                answerName=context.getString(R.string.p9_subject1_name7);
                break;

            case 7:
                secondIndex=firstIndex+4;
                thirdIndex=secondIndex+4;
                fourthIndex= firstIndex+11;
                answerIndex = 7;
                answerName=context.getString(R.string.p9_subject1_name8);
                break;
        }

        firstEntity=PianoKeys.PIANO_KEYS_INFO[firstIndex];
        secondEntity=PianoKeys.PIANO_KEYS_INFO[secondIndex];
        thirdEntity=PianoKeys.PIANO_KEYS_INFO[thirdIndex];
        fourthEntity=PianoKeys.PIANO_KEYS_INFO[fourthIndex];

        // Integer division floors, so indices 40 and 51 give 45.
        this.midPitch=(firstIndex+fourthIndex)/2;

        // Every offset above is positive and the fourth is always above the third, so low ends as
        // firstIndex and high as fourthIndex. The general min/max still holds if the patterns
        // change.
        int high=firstIndex>secondIndex?firstIndex:secondIndex;
        if(high<=thirdIndex) high=thirdIndex;
        if(high<=fourthIndex) high=fourthIndex;

        int low=firstIndex<secondIndex?firstIndex:secondIndex;
        if(low>=thirdIndex) low=thirdIndex;
        if(low>=fourthIndex) low=fourthIndex;

        updateStatus(low,high);
        setTimeSignature("44");

        setCenterKey(midPitch);
        addEntity(firstEntity);
        addEntity(secondEntity);
        addEntity(thirdEntity);
        addEntity(fourthEntity);
    }


    public AutoPlayEntity getFirstEntity(){
        return firstEntity;
    }

    public AutoPlayEntity getSecondEntity(){
        return secondEntity;
    }

    public AutoPlayEntity getThirdEntity(){
        return thirdEntity;
    }

    public AutoPlayEntity getFourthEntity(){
        return fourthEntity;
    }

    public int getAnswerIndex(){
        return answerIndex;
    }
    /**
     * Returns the same midpoint that was passed to setCenterKey.
     */
    @Override
    public int getCenterKey() {
        return midPitch;
    }


    public String getAnswerName(){
        return answerName;
    }

}
