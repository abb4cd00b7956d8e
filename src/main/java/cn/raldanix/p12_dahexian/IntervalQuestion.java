/*
 * Builds one chord-in-key question entirely in the constructor. It picks a tonic key index inside
 * NoteRange and a scale degree, then adds major-scale semitone offsets from intervalSteps to get
 * the triad's three pitches. It names the triad from the two gaps between those pitches. It then
 * hands the lowest and highest pitch to updateStatus and passes the tonic, the note two semitones
 * above it and the three chord notes to addEntity, while the getters only read these results.
 */
package cn.raldanix.p12_dahexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 12模块的选择题逻辑
 */
public class IntervalQuestion extends PractiseQuestion{

    //大调音阶各级相对主音的半音数（两个八度）
    private int[] intervalSteps = { 0, 2, 4, 5, 7, 9, 11, 12, 14, 16, 17, 19, 21, 23 };

    //基准偏移值
    private int baseOffset;

    //题干内容
    private String questionTitle = "";

    //调的主音
    private AutoPlayEntity firstEntity;

    //主音上方大二度的音
    private AutoPlayEntity secondEntity;

    //和弦类型名称
    private String answerName = "";

    //和弦根音
    private AutoPlayEntity thirdEntity;

    //和弦三音
    private AutoPlayEntity fourthEntity;

    //和弦五音
    private AutoPlayEntity fifthEntity;

    //和弦所在级数（0-6）
    private int levelIndex;


    /**
     * nextInt yields 0..highKey-1, the modulo folds that into highKey-lowKey+1 values, and lowKey
     * shifts it up; e.g. if lowKey were 20 and highKey 60, a draw of 59 gives 59 % 41 + 20 = 38.
     * highKey must be positive or nextInt throws.
     */
    public IntervalQuestion(Context context) {
        //初始化
        Random random = new Random();
        //在音域范围内随机选取主音位置
        int tonicKey = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        if (tonicKey < 0) {
            tonicKey = 0;
        }
        // 23 is the largest offset in intervalSteps, so this keeps tonic + 23 within 87; the
        // replacement 64 sits exactly at that limit.
        if (tonicKey + 23 > 87) {
            tonicKey = 64;
        }
        firstEntity = PianoKeys.PIANO_KEYS_INFO[tonicKey];
        secondEntity = PianoKeys.PIANO_KEYS_INFO[tonicKey+2];
        questionTitle = PianoKeys.getNoteName(firstEntity) + context.getString(R.string.com_major);

        //随机选取和弦级数
        levelIndex = random.nextInt(7);
        // levelIndex is 0..6, so levelIndex + 4 is at most 10, inside the 14-entry table.
        switch (levelIndex) {
            case 0:
                questionTitle += context.getString(R.string.p12_value_level1);
                break;
            case 1:
                questionTitle += context.getString(R.string.p12_value_level2);
                break;
            case 2:
                questionTitle += context.getString(R.string.p12_value_level3);
                break;
            case 3:
                questionTitle += context.getString(R.string.p12_value_level4);
                break;
            case 4:
                questionTitle += context.getString(R.string.p12_value_level5);
                break;
            case 5:
                questionTitle += context.getString(R.string.p12_value_level6);
                break;
            case 6:
                questionTitle += context.getString(R.string.p12_value_level7);
                break;
            default:
                break;
        }
        //获得本次题目对应3个和弦音的pitch
        int result1 = tonicKey + intervalSteps[levelIndex];
        // The third and fifth sit two and four scale steps above the root; levelIndex 1 gives
        // offsets 2, 5 and 9.
        int result2 = tonicKey + intervalSteps[levelIndex+2];
        int result3 = tonicKey + intervalSteps[levelIndex+4];
        thirdEntity = PianoKeys.PIANO_KEYS_INFO[tonicKey + intervalSteps[levelIndex]];
        fourthEntity = PianoKeys.PIANO_KEYS_INFO[tonicKey + intervalSteps[levelIndex+2]];
        fifthEntity = PianoKeys.PIANO_KEYS_INFO[tonicKey + intervalSteps[levelIndex+4]];
        //计算相邻和弦音之间的半音数
        int distance1 = tonicKey + intervalSteps[levelIndex + 2] - tonicKey - intervalSteps[levelIndex];
        // tonicKey cancels, leaving differences of table entries: levelIndex 1 gives 5-2 = 3 and
        // 9-5 = 4 (minor), levelIndex 6 gives 14-11 = 3 and 17-14 = 3 (diminished).
        int distance2 = tonicKey + intervalSteps[levelIndex + 4] - tonicKey - intervalSteps[levelIndex + 2];
        if ( distance1 == 4 && distance2 == 3 ) {
            answerName = context.getString(R.string.p8_name1);//大三和弦
        } else if ( distance1 == 3 && distance2 == 4 ) {
            answerName = context.getString(R.string.p8_name4);//小三和弦
        } else if ( distance1 ==3 && distance2 == 3 ) {
            answerName = context.getString(R.string.p8_name7);//减三和弦
        } else {
            // Any other gap pair is shown as the two numbers joined by ---e---.
            answerName = distance1 + "---e---" + distance2;
        }
        //取三个和弦音中的最低音与最高音作为琴键范围
        int maxOffset = result1 > result2 ? result1 : result2;
        // Because intervalSteps rises, result1 is the lowest pitch and result3 the highest; with
        // tonic 40 and levelIndex 1 the pitches 42, 45, 49 give updateStatus(42, 49).
        if (maxOffset <= result3) {
            maxOffset = result3;
        }
        if (result1 >= result2) {
            result1 = result2;
        }
        updateStatus(result1 < result3 ? result1 : result3, maxOffset);
        setTimeSignature("44");

        setCenterKey(baseOffset);
        addEntity(firstEntity);
        addEntity(secondEntity);
        addEntity(thirdEntity);
        addEntity(fourthEntity);
        addEntity(fifthEntity);
    }

    public AutoPlayEntity getThirdEntity() {
        return this.thirdEntity;
    }

    public AutoPlayEntity getFourthEntity() {
        return this.fourthEntity;
    }

    public AutoPlayEntity getFifthEntity() {
        return this.fifthEntity;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    @Override
    public int getCenterKey() {
        return baseOffset;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public AutoPlayEntity getFirstEntity() {
        return firstEntity;
    }

    public AutoPlayEntity getSecondEntity() {
        return secondEntity;
    }

    public String getAnswerName() {
        return answerName;
    }
}
