/*
 * Checks the scale quizzes and their screens: the quiz objects must play the chosen mode's scale
 * up and back down from a start note and name it. The screens must then grade a tap on the
 * matching button. Each offset table is indexed by the quiz's variant or mode, alongside a name
 * array in the same order. `checkScale` turns a played run into semitones above its first key and
 * compares them with that table.
 */
package cn.raldanix;

import android.content.Context;

import cn.raldanix.p19_diaoshi.P19Activity;
import cn.raldanix.p19_diaoshi.P19PracticeQuiz;
import cn.raldanix.p20_mindiao.P20Activity;
import cn.raldanix.p20_mindiao.PentatonicQuiz;
import cn.raldanix.p21_mindiao.ModeQuiz;
import cn.raldanix.p21_mindiao.P21Activity;
import cn.raldanix.p22_mindiao.P22Activity;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.raldanix.Screens.click;
import static cn.raldanix.Screens.field;
import static cn.raldanix.Screens.played;
import static cn.raldanix.Screens.text;
import static cn.raldanix.Screens.unlock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModeTest {

    /** Semitones above the start between its two soundings: up the scale, then down. */
    private static final int[][] WESTERN = { mirror(2, 4, 5, 7, 9, 11, 12), mirror(2, 4, 5, 7, 8, 11, 12),
            { 2, 4, 5, 7, 9, 11, 12, 12, 10, 8, 7, 5, 4, 2 }, mirror(2, 3, 5, 7, 8, 10, 12),
            mirror(2, 3, 5, 7, 8, 11, 12), { 2, 3, 5, 7, 9, 11, 12, 12, 10, 8, 7, 5, 3, 2 } };
    private static final String[] WESTERN_NAMES = { "自然大调", "和声大调", "旋律大调", "自然小调", "和声小调", "旋律小调" };
    private static final int[][] PENTATONIC = { mirror(2, 4, 7, 9, 12), mirror(2, 5, 7, 10, 12),
            mirror(3, 5, 8, 10, 12), mirror(2, 5, 7, 9, 12), mirror(3, 5, 7, 10, 12) };
    private static final String[] PENTATONIC_NAMES = { "宫调式", "商调式", "角调式", "徵调式", "羽调式" };
    private static final int[][] HEPTATONIC = { mirror(2, 4, 5, 7, 9, 11, 12), mirror(2, 4, 6, 7, 9, 11, 12),
            mirror(2, 4, 5, 7, 9, 10, 12) };
    private static final String[] HEPTATONIC_NAMES = { "清乐音阶", "雅乐音阶", "燕乐音阶" };

    @Test
    public void quizzesPlayEachModesScaleUpAndDownAndNameIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Quizzes are random, so 200 of each kind are built to cover every variant with high
        // likelihood.
        for (int n = 0; n < 200; n++) {
            P19PracticeQuiz western = new P19PracticeQuiz(app);
            checkScale(western.getEntities(), WESTERN[western.getVariant()], western.getStartNote());
            assertEquals(WESTERN_NAMES[western.getVariant()], western.getVariantName());
            int start = PianoKeys.toKeyIndex(western.getEntities().get(0));
            // The start and the octave above it must both lie within the range set in `NoteRange`.
            assertTrue(start >= NoteRange.diaoshiMinIndex && start + 12 <= NoteRange.diaoshiMaxIndex);

            PentatonicQuiz pentatonic = new PentatonicQuiz(app);
            checkScale(pentatonic.getEntities(), PENTATONIC[pentatonic.getMode()], pentatonic.getStartNote());
            assertEquals(PENTATONIC_NAMES[pentatonic.getMode()], pentatonic.getModeName());

            ModeQuiz heptatonic = new ModeQuiz(app);
            checkScale(heptatonic.getEntities(), HEPTATONIC[heptatonic.getMode()], heptatonic.getStartNote());
            assertEquals(HEPTATONIC_NAMES[heptatonic.getMode()], heptatonic.getModeName());
        }
    }

    /**
     * Appends the ascent reversed, so the top note appears twice; `mirror(2, 4, 7, 9, 12)` gives
     * 2, 4, 7, 9, 12, 12, 9, 7, 4, 2.
     */
    private static int[] mirror(int... up) {
        int[] run = Arrays.copyOf(up, up.length * 2);
        for (int i = 0; i < up.length; i++) {
            run[up.length + i] = up[up.length - 1 - i];  // the top note sounds twice
        }
        return run;
    }

    private static void checkScale(List<AutoPlayEntity> run, int[] steps, String startNote) {
        // Every key is measured from the first one played, so the start itself reads 0 at both
        // ends of the expected run.
        int start = PianoKeys.toKeyIndex(run.get(0));
        List<Integer> expected = new ArrayList<>();
        expected.add(0);
        for (int step : steps) {
            expected.add(step);
        }
        expected.add(0);
        List<Integer> actual = new ArrayList<>();
        for (AutoPlayEntity e : run) {
            actual.add(PianoKeys.toKeyIndex(e) - start);
        }
        assertEquals(expected, actual);
        // The start-note text must be the first key as `PianoKeys.describeKey` words it, after the
        // start-note label.
        assertEquals("起始音：" + PianoKeys.describeKey(RuntimeEnvironment.getApplication(), run.get(0)), startNote);
    }

    @Test
    public void p19PlaysTheScaleAndGradesThePickedMode() throws Exception {
        P19Activity a = Robolectric.buildActivity(P19Activity.class).setup().get();
        assertEquals("西洋调式", a.getTitle());
        P19PracticeQuiz quiz = field(a, "quiz");
        click(a, R.id.app19_btn11);
        assertTrue(played(quiz.getEntities().get(0)));
        unlock();

        int[] buttons = { R.id.app19_btn1, R.id.app19_btn2, R.id.app19_btn3, R.id.app19_btn4, R.id.app19_btn5,
                R.id.app19_btn6 };
        // The buttons are in the same order as `WESTERN_NAMES`, so the variant index selects the
        // right button.
        click(a, buttons[quiz.getVariant()]);
        assertEquals("回答正确", text(a, R.id.app19_result_1));
        assertEquals("正确答案为" + WESTERN_NAMES[quiz.getVariant()], text(a, R.id.app19_result_2));
        assertEquals(quiz.getStartNote(), text(a, R.id.app19_result_3));
        // On this screen the score is read from the view id `app21_score`.
        assertEquals("当前得分：1    历史最高：1", text(a, R.id.app21_score));

        click(a, R.id.app19_btn7);
        // `app19_btn7` replaces the quiz, so it is read again before the wrong tap, which shifts
        // the variant by one and wraps from 5 to 0.
        quiz = field(a, "quiz");
        click(a, buttons[(quiz.getVariant() + 1) % 6]);
        assertEquals("回答错误", text(a, R.id.app19_result_1));
        assertEquals("当前得分：0    历史最高：1", text(a, R.id.app21_score));
    }

    @Test
    public void p20GradesThePentatonicMode() throws Exception {
        P20Activity a = Robolectric.buildActivity(P20Activity.class).setup().get();
        assertEquals("五声调式", a.getTitle());
        PentatonicQuiz quiz = field(a, "quiz");
        int[] buttons = { R.id.app20_btn1, R.id.app20_btn2, R.id.app20_btn3, R.id.app20_btn4, R.id.app20_btn5 };
        click(a, buttons[quiz.getMode()]);
        assertEquals("回答正确", text(a, R.id.app20_result_1));
        assertEquals("正确答案为" + quiz.getModeName(), text(a, R.id.app20_result_2));
        assertTrue(text(a, R.id.app20_result_3).startsWith("起始音："));
    }

    @Test
    public void p21GradesTheHeptatonicScale() throws Exception {
        P21Activity a = Robolectric.buildActivity(P21Activity.class).setup().get();
        assertEquals("民族七声调式", a.getTitle());
        ModeQuiz quiz = field(a, "question");
        int[] buttons = { R.id.app21_btn1, R.id.app21_btn2, R.id.app21_btn3 };
        // Shifting the mode by one, modulo 3, always taps a wrong button, and the result still
        // names the correct mode.
        click(a, buttons[(quiz.getMode() + 1) % 3]);
        assertEquals("回答错误", text(a, R.id.app21_result_1));
        assertEquals("正确答案为" + quiz.getModeName(), text(a, R.id.app21_result_2));
    }

    @Test
    public void p22MixesBothKindsAndNamesAllEight() throws Exception {
        P22Activity a = Robolectric.buildActivity(P22Activity.class).setup().get();
        assertEquals("民族调式综合", a.getTitle());
        List<Integer> buttons = Arrays.asList(R.id.app22_btn1, R.id.app22_btn2, R.id.app22_btn3, R.id.app22_btn4,
                R.id.app22_btn5, R.id.app22_btn8, R.id.app22_btn9, R.id.app22_btn10);
        boolean pentatonic = false;
        boolean heptatonic = false;
        // The loop has no round cap; it answers right every time, so the streak and the best rise
        // together, and it ends only once both quiz kinds have come up.
        for (int score = 1; !(pentatonic && heptatonic); score++) {
            Object quiz = field(a, "question");
            String name = quiz instanceof PentatonicQuiz ? ((PentatonicQuiz) quiz).getModeName()
                    : ((ModeQuiz) quiz).getModeName();
            pentatonic |= quiz instanceof PentatonicQuiz;
            heptatonic |= quiz instanceof ModeQuiz;
            // The button is found by the mode name's position among the five pentatonic names
            // followed by the three heptatonic ones; the ids skip 6 and 7, and `app22_btn7` moves
            // to the next question.
            click(a, buttons.get(Arrays.asList(PENTATONIC_NAMES[0], PENTATONIC_NAMES[1], PENTATONIC_NAMES[2],
                    PENTATONIC_NAMES[3], PENTATONIC_NAMES[4], HEPTATONIC_NAMES[0], HEPTATONIC_NAMES[1],
                    HEPTATONIC_NAMES[2]).indexOf(name)));
            assertEquals("回答正确", text(a, R.id.app22_result_1));
            assertEquals("当前得分：" + score + "    历史最高：" + score, text(a, R.id.app22_score));
            click(a, R.id.app22_btn7);
        }
    }

}
