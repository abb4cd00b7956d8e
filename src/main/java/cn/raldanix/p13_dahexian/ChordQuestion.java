/*
 * Generates one multiple-choice question asking which chord sits on a given degree of a given
 * major key. The constructor draws a button slot 0-3 for the right answer, a degree 0-6 that
 * selects the localized degree label, and a key 0-11 that selects one of the twelve name rows. The
 * row entry at the degree is the answer, and pickDistractors fills three other entries from the
 * same row. For degree index 4 a coin flip switches to the seventh-chord label and appends "7".
 * All values are fixed once built, and the activity reads them through the getters.
 */
package cn.raldanix.p13_dahexian;

import android.content.Context;

import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import java.util.Random;

/**
 * 13模块的选择题逻辑
 */

public class ChordQuestion extends PractiseQuestion {
    //每一行为一个大调各级的顺阶和弦
    private String[] keyC = {"C", "Dm", "Em", "F", "G", "Am", "B"};
    /**
     * Each row has seven entries indexed by scale degree, so row[levelRandom] is the answer and
     * the remaining six entries form the distractor pool.
     */
    private String[] keyG = {"G", "Am", "Bm", "C", "D", "Em", "#F"};
    private String[] keyD = {"D", "Em", "#Fm", "G", "A", "Bm", "#C"};
    private String[] keyA = {"A", "Bm", "#Cm", "D", "E", "#Fm", "#G"};
    private String[] keyE = {"E", "#Fm", "#Gm", "A", "B", "#Cm", "#D"};
    private String[] keyB = {"B", "#Cm", "#Dm", "E", "#F", "#Gm", "#A"};
    private String[] keyFSharp = {"#F", "#Gm", "#Am", "B", "#C", "#Dm", "#E"};
    private String[] keyF = {"F", "Gm", "Am", "bB", "C", "Dm", "E"};
    private String[] keyBFlat = {"bB", "Cm", "Dm", "bE", "F", "Gm", "A"};
    private String[] keyEFlat = {"bE", "Fm", "Gm", "bA", "bB", "Cm", "D"};
    private String[] keyAFlat = {"bA", "bBm", "Cm", "bD", "bE", "Fm", "G"};
    private String[] keyDFlat = {"bD", "bEm", "Fm", "bG", "bA", "bBm", "C"};

    //调性名称
    private String chordTitle;
    //和弦级数名称
    private String levelName;
    //标准答案
    private String correctAnswer;
    //随机生成的干扰答案
    private String distractor1;
    //随机生成的干扰答案
    private String distractor2;
    //随机生成的干扰答案
    private String distractor3;
    //正确答案所在的按钮位置
    private int correctIndex;

    /**
     * levelRandom must be drawn before the key switch, because that switch indexes the chosen row
     * with it and passes it on as the index to exclude.
     */
    public ChordQuestion(Context context) {
        //初始化
        Random random = new Random();
        correctIndex = random.nextInt(4);//随机生成0到3的整数，0表示第一个答案正确。

        //随机选取和弦级数
        int levelRandom = random.nextInt(7);
        // The degree label comes from the same p12 level strings that IntervalQuestion uses for
        // its title.
        switch (levelRandom) {
            case 0:
                levelName = context.getString(R.string.p12_value_level1);
                break;
            case 1:
                levelName = context.getString(R.string.p12_value_level2);
                break;
            case 2:
                levelName = context.getString(R.string.p12_value_level3);
                break;
            case 3:
                levelName = context.getString(R.string.p12_value_level4);
                break;
            case 4:
                levelName = context.getString(R.string.p12_value_level5);
                break;
            case 5:
                levelName = context.getString(R.string.p12_value_level6);
                break;
            case 6:
                levelName = context.getString(R.string.p12_value_level7);
                break;
            default:
                break;
        }
        //随机生成本题目调性
        int keyIndex = random.nextInt(12);
        // Example: keyIndex 1 and levelRandom 5 give the title G plus the major suffix, the answer
        // "Em", and distractors drawn from the other six names of keyG.
        switch (keyIndex) {
            case 0:
                chordTitle = "C" + context.getString(R.string.com_major);
                correctAnswer = keyC[levelRandom];
                pickDistractors(keyC, levelRandom);
                break;
            case 1:
                chordTitle = "G" + context.getString(R.string.com_major);
                correctAnswer = keyG[levelRandom];
                pickDistractors(keyG, levelRandom);
                break;
            case 2:
                chordTitle = "D" + context.getString(R.string.com_major);
                correctAnswer = keyD[levelRandom];
                pickDistractors(keyD, levelRandom);
                break;
            case 3:
                chordTitle = "A" + context.getString(R.string.com_major);
                correctAnswer = keyA[levelRandom];
                pickDistractors(keyA, levelRandom);
                break;
            case 4:
                chordTitle = "E" + context.getString(R.string.com_major);
                correctAnswer = keyE[levelRandom];
                pickDistractors(keyE, levelRandom);
                break;
            case 5:
                chordTitle = "B" + context.getString(R.string.com_major);
                correctAnswer = keyB[levelRandom];
                pickDistractors(keyB, levelRandom);
                break;
            case 6:
                chordTitle = "#F" + context.getString(R.string.com_major);
                correctAnswer = keyFSharp[levelRandom];
                pickDistractors(keyFSharp, levelRandom);
                break;
            case 7:
                chordTitle = "F" + context.getString(R.string.com_major);
                correctAnswer = keyF[levelRandom];
                pickDistractors(keyF, levelRandom);
                break;
            case 8:
                chordTitle = "bB" + context.getString(R.string.com_major);
                correctAnswer = keyBFlat[levelRandom];
                pickDistractors(keyBFlat, levelRandom);
                break;
            case 9:
                chordTitle = "bE" + context.getString(R.string.com_major);
                correctAnswer = keyEFlat[levelRandom];
                pickDistractors(keyEFlat, levelRandom);
                break;
            case 10:
                chordTitle = "bA" + context.getString(R.string.com_major);
                correctAnswer = keyAFlat[levelRandom];
                pickDistractors(keyAFlat, levelRandom);
                break;
            case 11:
                chordTitle = "bD" + context.getString(R.string.com_major);
                correctAnswer = keyDFlat[levelRandom];
                pickDistractors(keyDFlat, levelRandom);
                break;
            default:
                break;
        }
        //如果是5级和弦，有一半几率加七
        if (levelRandom == 4 && random.nextInt(2) == 0) {
            // Only the correct answer gains the 7 suffix; the distractors already picked keep
            // their plain names.
            this.levelName = context.getString(R.string.p12_value_level5_1);
            this.correctAnswer += "7";
        }
    }

    /**
     * 选取干扰项
     * @param keyChords 对应调性的和弦列表
     * @param levelIndex 正确答案下标
     */
    private void pickDistractors(String[] keyChords, int levelIndex){
        // Uses its own Random, separate from the constructor's.
        Random random = new Random();
        int distractorIndex1 = random.nextInt(7);
        // Redraw until the index differs from the answer; six of the seven values are valid, so
        // each draw succeeds with probability 6/7.
        while (distractorIndex1 == levelIndex) {
            distractorIndex1 = random.nextInt(7);
        }
        distractor1 = keyChords[distractorIndex1];
        int distractorIndex2 = random.nextInt(7);
        // The second index must also avoid the first, leaving five valid values.
        while (distractorIndex2 == levelIndex || distractorIndex2 == distractorIndex1) {
            distractorIndex2 = random.nextInt(7);
        }
        distractor2 = keyChords[distractorIndex2];
        int distractorIndex3 = random.nextInt(7);
        // The third index avoids all three earlier indices, leaving four valid values, so the
        // three distractor indices are always distinct and never the answer's.
        while (distractorIndex3 == levelIndex || distractorIndex3 == distractorIndex2 || distractorIndex3 == distractorIndex1) {
            distractorIndex3 = random.nextInt(7);
        }
        distractor3 = keyChords[distractorIndex3];
    }

    public String getChordTitle() {
        return this.chordTitle;
    }

    public String getLevelName() {
        return this.levelName;
    }

    /**
     * Includes the "7" suffix when the seventh-chord variant was chosen.
     */
    public String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public String getDistractor1() {
        return this.distractor1;
    }

    public String getDistractor2() {
        return this.distractor2;
    }

    public String getDistractor3() {
        return this.distractor3;
    }

    /**
     * 0-based slot of the correct button; P13Activity compares the tapped button's slot against
     * it.
     */
    public int getCorrectIndex() {
        return this.correctIndex;
    }
}
