/*
 * Drives the five interval and note practice screens and the range setting through their real
 * views under Robolectric. Each test reads the screen's current question object by reflection, so
 * it knows the right answer. A typical test builds the activity and clicks play, then waits so the
 * shadow SoundPool records the samples. It clicks the right answer and checks the result text,
 * image and score line, then asks a new question and answers it wrong. The pool's record is
 * cleared before each test, so play counts start at zero.
 */
package cn.raldanix;

import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.raldanix.p1yincheng.P1Activity;
import cn.raldanix.p1yincheng.QuestionGenerator;
import cn.raldanix.p2yincheng.IntervalQuiz;
import cn.raldanix.p2yincheng.P2Activity;
import cn.raldanix.p3yincheng.P3Activity;
import cn.raldanix.p3yincheng.SequenceGenerator;
import cn.raldanix.p4yincheng.MajorQuestion;
import cn.raldanix.p4yincheng.P4Activity;
import cn.raldanix.p5yincheng.NoteQuestion;
import cn.raldanix.p5yincheng.P5Activity;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P1-P5 and the range setting, driven through their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PractiseScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the shadow pool's record of played resources, so that plays() counts only what
        // this test sounds.
        pool().clearPlayed();
    }

    private ShadowSoundPool pool() {
        // SoundManager offers no getter for its pool, so the private soundPool field is read by
        // reflection; renaming that field breaks every playback check in this class.
        SoundPool soundPool = ReflectionHelpers.getField(SoundManager.getInstance(app), "soundPool");
        return shadowOf(soundPool);
    }

    private int plays(AutoPlayEntity key) {
        // Maps the key to its raw sample id by name, then counts how many times the pool played
        // that id.
        return pool().getResourcePlaybacks(app.getResources().getIdentifier(key.getName(), "raw", app.getPackageName())).size();
    }

    /** Lets the playback threads run, then the main looper past the play lock. */
    private void waitPlayback(long millis) throws InterruptedException {
        // The real sleep lets the playback threads reach the pool. Idling the main looper for four
        // seconds of looper time then runs anything posted with a delay, so a later click can play
        // again.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables clicks by a post). */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int image(View root, int id) {
        // An ImageView holds a Drawable rather than an id, so drawables are compared by the
        // resource id the shadow records they were created from.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void p1PlaysThePairsGradesAndKeepsTheBestStreak() throws Exception {
        P1Activity p1 = Robolectric.buildActivity(P1Activity.class).setup().get();
        View v = p1.getWindow().getDecorView();
        QuestionGenerator q = ReflectionHelpers.getField(p1, "quiz");
        click(v, R.id.app1_btn4);
        click(v, R.id.app1_btn4);// ignored while the first play holds the lock
        waitPlayback(1200);
        // Exactly one play of each note proves that the second click was ignored; a count of two
        // would mean the lock did not hold.
        assertEquals(1, plays(q.getFirstEntity()));
        assertEquals(1, plays(q.getSecondEntity()));

        int[] answerButtons = { R.id.app1_btn2, R.id.app1_btn3, R.id.app1_btn1 };// codes -1, 0, 1
        // getCorrectIndex is -1, 0 or 1, so adding 1 indexes the array: code 1 picks btn1 at
        // position 2.
        click(v, answerButtons[q.getCorrectIndex() + 1]);
        assertTrue(shown(v, R.id.app1_linear2));
        assertFalse(shown(v, R.id.app1_linear1));
        // A right answer raises both the current score and the best score to 1.
        assertEquals("当前得分：1    历史最高：1", text(v, R.id.app1_score));

        // btn7 asks a new question and replaces the quiz field, so the field is read again before
        // the next answer.
        click(v, R.id.app1_btn7);
        q = ReflectionHelpers.getField(p1, "quiz");
        assertTrue(shown(v, R.id.app1_linear1));
        // (code + 2) % 3 always lands on a different slot from code + 1. For code 0 the right slot
        // is 1, and this picks slot 2; for code 1 the right slot is 2, and this picks slot 0.
        click(v, answerButtons[(q.getCorrectIndex() + 2) % 3]);
        assertTrue(shown(v, R.id.app1_linear3));
        // A wrong answer resets the current score to 0 but keeps the best score at 1.
        assertEquals("当前得分：0    历史最高：1", text(v, R.id.app1_score));

        // A fresh instance still shows the best score of 1, so the best score is stored outside
        // the first activity.
        P1Activity again = Robolectric.buildActivity(P1Activity.class).setup().get();
        assertEquals("当前得分：0    历史最高：1", text(again.getWindow().getDecorView(), R.id.app1_score));
    }

    @Test
    public void p2PlaysTogetherAndNamesTheInterval() throws Exception {
        P2Activity p2 = Robolectric.buildActivity(P2Activity.class).setup().get();
        View v = p2.getWindow().getDecorView();
        IntervalQuiz q = ReflectionHelpers.getField(p2, "question");
        click(v, R.id.app2_btn23);
        waitPlayback(1200);
        // Both notes play within the one click, so the check only requires each to have been
        // played at least once.
        assertTrue(plays(q.getFirstEntity()) > 0 && plays(q.getSecondEntity()) > 0);

        int[] buttons = { R.id.app2_btn1, R.id.app2_btn2, R.id.app2_btn3, R.id.app2_btn4, R.id.app2_btn5, R.id.app2_btn6,
                R.id.app2_btn7, R.id.app2_btn8, R.id.app2_btn9, R.id.app2_btn10, R.id.app2_btn11, R.id.app2_btn12, R.id.app2_btn13 };
        // getDistance indexes the 13 buttons directly, so distance 0 is btn1 and distance 12 is
        // btn13.
        click(v, buttons[q.getDistance()]);
        assertEquals("回答正确", text(v, R.id.app2_result));
        assertEquals(R.drawable.practise_correct, image(v, R.id.app2_result_img));
        // The result names the first note by the same describeKey text the key tables use.
        assertEquals("第一个音：" + PianoKeys.describeKey(p2, q.getFirstEntity()), text(v, R.id.app2_first_sound));
        assertEquals("当前得分：1    历史最高：1", text(v, R.id.app2_score));

        click(v, R.id.app2_btn18);
        q = ReflectionHelpers.getField(p2, "question");
        // (distance + 1) % 13 always picks another button; distance 12 wraps around to btn1.
        click(v, buttons[(q.getDistance() + 1) % 13]);
        assertEquals("回答错误", text(v, R.id.app2_result));
        assertEquals(R.drawable.practise_wrong, image(v, R.id.app2_result_img));
    }

    @Test
    public void p3GradesFourIntervalsOnlyWhenAllMatch() throws Exception {
        P3Activity p3 = Robolectric.buildActivity(P3Activity.class).setup().get();
        View v = p3.getWindow().getDecorView();
        // The sequence's entities are the notes that are played, and its intervals are the four
        // answers, expected in order.
        SequenceGenerator q = ReflectionHelpers.getField(p3, "sequence");
        click(v, R.id.app3_btn22);
        // The wait is longer than on the two-note screens, so that the whole sequence has played
        // before the counts are read.
        waitPlayback(3000);
        for (AutoPlayEntity note : q.getEntities()) {
            assertTrue(plays(note) > 0);
        }
        int[] buttons = { R.id.app3_btn1, R.id.app3_btn2, R.id.app3_btn3, R.id.app3_btn4, R.id.app3_btn5, R.id.app3_btn6,
                R.id.app3_btn7, R.id.app3_btn8, R.id.app3_btn9, R.id.app3_btn10, R.id.app3_btn11, R.id.app3_btn12, R.id.app3_btn13 };
        int[] intervals = q.getIntervals();
        // Before each entry, the prompt must name which interval is due, counting from 1.
        for (int i = 0; i < 4; i++) {
            assertEquals("请输入第" + (i + 1) + "个音程", text(v, R.id.app3_current));
            click(v, buttons[intervals[i]]);
        }
        assertEquals("回答正确", text(v, R.id.app3_result));
        // The first result line joins the names of the first two intervals with four spaces.
        assertEquals(PianoKeys.getIntervalName(p3, intervals[0]) + "    " + PianoKeys.getIntervalName(p3, intervals[1]),
                text(v, R.id.app3_result_value_1));
        assertEquals("第五个音：" + PianoKeys.describeKey(p3, q.getEntities().get(4)), text(v, R.id.app3_fifth_sound));
        // Once the fourth entry is graded, the prompt returns to the first interval.
        assertEquals("请输入第1个音程", text(v, R.id.app3_current));

        for (int i = 0; i < 4; i++) {// the same notes again, the last interval wrong
            // Only the fourth entry is changed, by one step modulo 13, so the grading must compare
            // all four intervals and not only the first.
            click(v, buttons[i < 3 ? intervals[i] : (intervals[3] + 1) % 13]);
        }
        assertEquals("回答错误", text(v, R.id.app3_result));
        // The wrong answer drops the current score to 0, while the best score of 1 stays.
        assertEquals("当前得分：0    历史最高：1", text(v, R.id.app3_score));

        click(v, R.id.app3_btn18);// a new question after two answers starts at the first interval
        // Two partial entries followed by a new question must not leave the next question
        // expecting its third interval.
        click(v, R.id.app3_btn1);
        click(v, R.id.app3_btn1);
        click(v, R.id.app3_btn18);
        assertEquals("请输入第1个音程", text(v, R.id.app3_current));
        // The field is read again because btn18 replaced the sequence.
        for (int interval : ((SequenceGenerator) ReflectionHelpers.getField(p3, "sequence")).getIntervals()) {
            click(v, buttons[interval]);
        }
        assertEquals("回答正确", text(v, R.id.app3_result));
    }

    @Test
    public void p4ShowsTheKeyShiftAndGradesTheOption() {
        P4Activity p4 = Robolectric.buildActivity(P4Activity.class).setup().get();
        View v = p4.getWindow().getDecorView();
        MajorQuestion q = ReflectionHelpers.getField(p4, "question");
        // The shift text comes straight from getMajor, and the button at getAnswerIndex must show
        // the answer, so the screen and the question agree on the order of the options.
        assertEquals(q.getMajor(), text(v, R.id.app4_major));
        int[] buttons = { R.id.app4_btn1, R.id.app4_btn2, R.id.app4_btn3, R.id.app4_btn4 };
        assertEquals(q.getAnswer(), text(v, buttons[q.getAnswerIndex()]));
        click(v, buttons[q.getAnswerIndex()]);
        assertEquals("回答正确 正确答案为 " + q.getAnswer(), text(v, R.id.app4_result));

        // After btn7 the question is read again; (index + 1) % 4 always picks an option other than
        // the answer, with index 3 wrapping to btn1.
        click(v, R.id.app4_btn7);
        q = ReflectionHelpers.getField(p4, "question");
        click(v, buttons[(q.getAnswerIndex() + 1) % 4]);
        assertEquals("回答错误 正确答案为 " + q.getAnswer(), text(v, R.id.app4_result));
    }

    /**
     * Opens a list dialog through the button, sets the selection directly on the latest dialog and
     * confirms it. The final idle lets the screen handle the choice. The index counts within the
     * dialog's list, which need not begin at key 0.
     */
    private void choose(View v, int button, int index) {
        click(v, button);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void p5NamesBothNotesUnderItsOwnScore() throws Exception {
        P5Activity p5 = Robolectric.buildActivity(P5Activity.class).setup().get();
        View v = p5.getWindow().getDecorView();
        NoteQuestion q = ReflectionHelpers.getField(p5, "question");
        click(v, R.id.app5_btn5);
        waitPlayback(1200);
        assertTrue(plays(q.getFirst()) > 0 && plays(q.getSecond()) > 0);

        String[] names = p5.getResources().getStringArray(R.array.piano_key_names);
        // Key indices from the question are passed straight in as list indices, and the second
        // button then shows that key's name from the resource array.
        choose(v, R.id.app5_btn1, q.getFirstIndex());
        choose(v, R.id.app5_btn2, q.getSecondIndex());
        assertEquals(names[q.getSecondIndex()], text(v, R.id.app5_btn2));
        click(v, R.id.app5_btn3);
        assertEquals("回答正确", text(v, R.id.app5_result_1));
        assertEquals("第一个音为 " + PianoKeys.describeKey(p5, q.getFirst()), text(v, R.id.app5_result_2));
        assertTrue(shown(v, R.id.app5_scroll));
        // P5 keeps its score under its own record key, so this right answer must leave P2's record
        // at 0.
        assertEquals(1, ScoreStore.readScore(p5, "VALUE_SCORE_RECORD5"));
        assertEquals(0, ScoreStore.readScore(p5, "VALUE_SCORE_RECORD2"));

        click(v, R.id.app5_btn7);
        q = ReflectionHelpers.getField(p5, "question");
        choose(v, R.id.app5_btn1, q.getFirstIndex());
        // Picks the item just below the right one, or item 1 when the right one is item 0, so the
        // second note is always wrong.
        choose(v, R.id.app5_btn2, q.getSecondIndex() == 0 ? 1 : q.getSecondIndex() - 1);
        click(v, R.id.app5_btn3);
        assertEquals("回答错误", text(v, R.id.app5_result_1));
    }

    @Test
    public void rangeSetFromThePractiseTopBarBoundsLaterQuestions() {
        P2Activity p2 = Robolectric.buildActivity(P2Activity.class).setup().get();
        // The settings item in the practice top bar only starts PraSettingActivity; the test
        // builds that screen from the started intent.
        shadowOf(p2).clickMenuItem(R.id.top_bar_setting);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PraSettingActivity.class.getName(), started.getComponent().getClassName());

        PraSettingActivity setting = Robolectric.buildActivity(PraSettingActivity.class, started).setup().get();
        View v = setting.getWindow().getDecorView();
        String[] names = app.getResources().getStringArray(R.array.piano_key_names);
        choose(v, R.id.aps_low_rel, 44);// the low list starts at key 0
        choose(v, R.id.aps_high_rel, 1);// the high list starts 10 keys above the low key
        // Low item 44 is key 44. High item 1 is 10 keys above 44, plus 1, which is key 55, so the
        // range is 44 to 55 inclusive.
        assertEquals(names[44], text(v, R.id.aps_tv_low));
        assertEquals(names[55], text(v, R.id.aps_tv_high));
        // The high bound is read from the saved preferences, and the low bound through
        // MyApplication.
        assertEquals(55, app.getSharedPreferences("KEY_USER_OPER_INFO", 0).getInt("VALUE_PIANO_HIGH", 0));
        assertEquals(44, MyApplication.getPianoLow());

        // The question makers pick keys at random, so 300 rounds of each give many chances for a
        // key outside 44 to 55 to show up.
        for (int round = 0; round < 300; round++) {
            QuestionGenerator q1 = new QuestionGenerator(app);
            IntervalQuiz q2 = new IntervalQuiz(app);
            SequenceGenerator q3 = new SequenceGenerator(app);
            NoteQuestion q5 = new NoteQuestion(app);
            // Only the end notes of the P3 sequence, entities 0 and 4, are checked, together with
            // every note of the other makers.
            for (AutoPlayEntity key : new AutoPlayEntity[] { q1.getFirstEntity(), q1.getSecondEntity(), q1.getThirdEntity(),
                    q2.getFirstEntity(), q2.getSecondEntity(), q3.getEntities().get(0), q3.getEntities().get(4), q5.getFirst(),
                    q5.getSecond() }) {
                int index = PianoKeys.toKeyIndex(key);
                assertTrue("key " + index, index >= 44 && index <= 55);
            }
        }
    }
}
