/*
 * Builds one random key-shift question: a major key, an interval count, the key reached by
 * shifting, and four distinct answer names with the correct one in a random slot. All work happens
 * in the constructor and the getters only return its results, so each new question needs a new
 * instance.
 */
package cn.raldanix.p4yincheng;

import android.content.Context;

import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import java.util.Arrays;
import java.util.Random;

/**
 * 实现跳调的题目
 */

public class MajorQuestion extends PractiseQuestion {
    private String major;                       //大调
    private String shift;                       //跳调度数
    private String answer;                      //答案
    private int answerIndex;
    private String[] options;                   //生成随机选项

    public MajorQuestion(Context context) {
        Random random = new Random();

        //大调
        int majorIndex= random.nextInt(12);
        major=PianoKeys.SCALE_DEGREE_NAMES_3[majorIndex] + context.getString(R.string.com_major);

        //跳调度数
        int shiftIndex=random.nextInt(13);
        // shiftIndex runs 0 to 12, so INTERVAL_NAMES needs at least 13 entries.
        shift=PianoKeys.INTERVAL_NAMES[shiftIndex];

        //生成一个答案
        int answerNoteIndex=(majorIndex+shiftIndex)%12;
        answer=PianoKeys.SCALE_DEGREE_NAMES_3[answerNoteIndex];

        //生成四个选项问题
        options=new String[4];
        answerIndex=random.nextInt(options.length);
        options[answerIndex]=answer;

        //存储选项的琴键序号，未选的位置为-1
        int[] menuKey=new int[options.length];
        // -1 never equals a key index 0 to 11, so the duplicate check below matches only slots
        // already filled.
        Arrays.fill(menuKey, -1);
        menuKey[answerIndex]=answerNoteIndex;

        for (int k=0;k<menuKey.length;k++){
            if (k==answerIndex){
                continue;
            }

            //生成一个随机选项
            boolean containKey=true;
            int randomKey=random.nextInt(12);
            // Redraws until the key differs from every filled slot, keeping all four options
            // distinct; at most 3 of 12 keys are taken, so a free one always exists.
            while (containKey) {
                randomKey=random.nextInt(12);
                containKey=false;
                for (int l=0;l<menuKey.length;l++){
                    if (randomKey==menuKey[l]){
                        containKey=true;
                        break;
                    }
                }
            }
            menuKey[k]=randomKey;
            options[k]=PianoKeys.SCALE_DEGREE_NAMES_3[menuKey[k]];
        }
    }

    public String getMajor() {
        return major;
    }

    public String getShift() {
        return shift;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerIndex(){
        return answerIndex;
    }

    public String[] getOptions() {
        return options;
    }
}
