/*
 * Builds one term-matching question from a level. Levels 1 to 4 select a pair of parallel term
 * lists from MusicTerms, four indices are picked from the second list's range, and those entries
 * become the options. One of the four positions is then chosen as the answer: its termEnglish
 * entry is the symbol to show and its termChinese entry is the label matching that option.
 */
package cn.raldanix.p24_jihao;

import cn.raldanix.MusicTerms;
import cn.raldanix.PractiseQuestion;
import cn.calnovan.RandomUtils;

import java.util.Random;

public class NotationQuestion extends PractiseQuestion {

    private String answerSymbol;
    private String[] options;
    private int answerIndex;
    private String answerLabel;

    public String getAnswerSymbol() {
        return answerSymbol;
    }

    public String[] getOptions() {
        return options;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public String getAnswerLabel() {
        return answerLabel;
    }

    public NotationQuestion(int level) {

        Random random = new Random();
        String[] termEnglish = new String[100];
        String[] termChinese = new String[100];

        // Each case swaps in a pair of lists read at the same index, so entry i of the first must
        // match entry i of the second, and the first must be at least as long as the second.
        switch (level) {
            case 1:
                termEnglish = MusicTerms.tempoTerms;
                termChinese = MusicTerms.tempoTermsZh;
                break;
            case 2:
                termEnglish = MusicTerms.expressionTerms;
                termChinese = MusicTerms.expressionTermsZh;
                break;
            case 3:
                termEnglish = MusicTerms.dynamicTerms;
                termChinese = MusicTerms.dynamicTermsZh;
                break;
            case 4:
                termEnglish = MusicTerms.articulationTerms;
                termChinese = MusicTerms.articulationTermsZh;
                break;
            default:
                break;
        }

        // Indices come from 0 to termChinese.length - 1, and the options keep their drawn order.
        int[] nums = RandomUtils.pickRandomInts(0,
        termChinese.length - 1, 4);
        options = new String[nums.length];
        for (int i = 0; i < nums.length; i++) {
            this.options[i] = termChinese[nums[i]];
        }
        // For nums {7, 2, 9, 4} and answerIndex 2, the symbol is termEnglish[9] and the label is
        // termChinese[9], which equals options[2].
        answerIndex = random.nextInt(4);
        answerSymbol = termEnglish[nums[answerIndex]];
        answerLabel = termChinese[nums[answerIndex]];

    }

}
