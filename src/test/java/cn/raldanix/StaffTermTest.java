/*
 * Drives the single-note staff-reading screen and the music-term screen through their views, and
 * checks the term question maker directly. The screen tests read the live question by reflection
 * and click the option it marks as right. They check the result, score and stored record, then
 * take a new question and click the next option round, which is always wrong. The term screen
 * receives its title, button number and level through TempCache. The last test builds 50 questions
 * for each of four levels and checks them against the term and meaning arrays in MusicTerms, which
 * run in parallel.
 */
package cn.raldanix;

import android.content.Context;

import cn.calnovan.TempCache;
import cn.raldanix.p23_danyinshipu.NoteQuestion;
import cn.raldanix.p23_danyinshipu.P23Activity;
import cn.raldanix.p24_jihao.NotationQuestion;
import cn.raldanix.p24_jihao.P24Activity;
import cn.zhiyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static cn.raldanix.Screens.click;
import static cn.raldanix.Screens.field;
import static cn.raldanix.Screens.played;
import static cn.raldanix.Screens.text;
import static cn.raldanix.Screens.unlock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StaffTermTest {
    /**
     * Option buttons in screen order; a question's correct or answer index selects from these
     * arrays.
     */
    private static final int[] OPTIONS_23 = { R.id.app23_btn1, R.id.app23_btn2, R.id.app23_btn3, R.id.app23_btn4 };
    private static final int[] OPTIONS_24 = { R.id.app24_btn1, R.id.app24_btn2, R.id.app24_btn3, R.id.app24_btn4 };

    @Test
    public void p23NamesTheNoteOnTheStaff() throws Exception {
        P23Activity a = Robolectric.buildActivity(P23Activity.class).setup().get();
        assertEquals("单音识谱", a.getTitle());
        NoteQuestion question = field(a, "question");
        assertEquals(question.getPlayEntity(), question.getEntities().get(0));  // what the staff draws
        String name = PianoKeys.describeKey(a, question.getPlayEntity());
        // The right option must show the same name that describeKey gives for the note that is
        // played.
        assertEquals(name, text(a, OPTIONS_23[question.getCorrectIndex()]));
        click(a, R.id.app23_btn11);
        // The play button must sound the note the staff draws; unlock then lets the next presses
        // play.
        assertTrue(played(question.getPlayEntity()));
        unlock();

        click(a, OPTIONS_23[question.getCorrectIndex()]);
        // After the verdict, the result line carries the name of the right answer.
        assertEquals("正确 正确答案为" + name, text(a, R.id.app23_result_1));
        assertEquals("当前得分：1    历史最高：1", text(a, R.id.app23_score));
        click(a, R.id.app23_btn7);
        question = field(a, "question");
        // (correct + 1) % 4 always differs from the right option; index 3 wraps around to the
        // first button.
        click(a, OPTIONS_23[(question.getCorrectIndex() + 1) % 4]);
        assertTrue(text(a, R.id.app23_result_1).startsWith("错误 "));
    }

    @Test
    public void p24AsksTheLevelItWasOpenedFor() throws Exception {
        // as the practice tab's button 26 does
        TempCache.put("KEY5_2", "力度记号");
        // KEY5_1 carries the button number as text and KEY5 carries the level as a number; the
        // score record key checked below ends in the same number, C26.
        TempCache.put("KEY5_1", "26");
        TempCache.put("KEY5", 3);
        // recreated, e.g. on rotation, after the cache entries were taken
        P24Activity a = Robolectric.buildActivity(P24Activity.class).setup().recreate().get();
        // The title is still there after the rebuild, so the screen must keep what it read from
        // the cache.
        assertEquals("力度记号", a.getTitle());
        NotationQuestion question = field(a, "question");
        // Level 3 draws from the dynamic terms, so the symbol shown must be one of them.
        assertTrue(Arrays.asList(MusicTerms.dynamicTerms).contains(text(a, R.id.app24_tv2)));
        click(a, OPTIONS_24[question.getAnswerIndex()]);
        assertEquals("正确 正确答案为 " + question.getAnswerLabel(), text(a, R.id.app24_result_1));
        // The score is stored under a key built from the button number, not from the level.
        assertEquals(1, a.getSharedPreferences("KEY_SCORE_RECORD", Context.MODE_PRIVATE)
                .getInt("VALUE_SCORE_RECORD_C26", 0));

        click(a, R.id.app24_btn7);
        question = field(a, "question");
        click(a, OPTIONS_24[(question.getAnswerIndex() + 1) % 4]);
        assertEquals("错误 正确答案为 " + question.getAnswerLabel(), text(a, R.id.app24_result_1));
    }

    @Test
    public void termLevelsAskTempoExpressionDynamicsArticulation() {
        String[][] terms = { MusicTerms.tempoTerms, MusicTerms.expressionTerms, MusicTerms.dynamicTerms,
                MusicTerms.articulationTerms };
        String[][] meanings = { MusicTerms.tempoTermsZh, MusicTerms.expressionTermsZh, MusicTerms.dynamicTermsZh,
                MusicTerms.articulationTermsZh };
        // For each level from 1 to 4, the symbol must be in that level's term array, and the label
        // must be the meaning at the same index. The option at the answer index must be that
        // label, and every option must be a meaning from the same level.
        for (int level = 1; level <= 4; level++) {
            for (int n = 0; n < 50; n++) {
                // Fifty questions per level sample the random choice of term and of option order.
                NotationQuestion q = new NotationQuestion(level);
                int term = Arrays.asList(terms[level - 1]).indexOf(q.getAnswerSymbol());
                assertTrue(term >= 0);
                assertEquals(meanings[level - 1][term], q.getAnswerLabel());
                assertEquals(q.getAnswerLabel(), q.getOptions()[q.getAnswerIndex()]);
                assertTrue(Arrays.asList(meanings[level - 1]).containsAll(Arrays.asList(q.getOptions())));
            }
        }
    }
}
