/*
 * Drives each chord screen through Robolectric, asserting what the user would see and hear.
 * `start` builds the activity and takes the shadow of the sound pool that `SoundManager` holds for
 * it. `play` taps a play button and waits for the expected number of `SoundPlayedEvent`s counted
 * by `Played`, which is registered on the default bus around each test. It then reads back which
 * piano keys sounded, and `heard` maps that chord to an answer index. `rightThenWrong` builds on
 * these: it answers one chord right and the next wrong, then checks the result line, the score,
 * the named notes and the staff.
 */
package cn.raldanix;

import android.app.Activity;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import cn.eventbus.SoundPlayedEvent;
import cn.raldanix.p10_7hexian.P10Activity;
import cn.raldanix.p11_7hexian.P11Activity;
import cn.raldanix.p12_dahexian.P12Activity;
import cn.raldanix.p13_dahexian.P13Activity;
import cn.raldanix.p6_3hexian.P6Activity;
import cn.raldanix.p7_3hexian.P7Activity;
import cn.raldanix.p8_3hexian.P8Activity;
import cn.raldanix.p9_7hexian.P9Activity;
import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

import static android.os.Looper.getMainLooper;
import static cn.raldanix.ChordRulesTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each chord screen as the user meets it: play, hear the chord, answer right and then wrong, and
 * read the result, the notes, the staff and the streak.
 */
@RunWith(RobolectricTestRunner.class)
public class ChordScreensTest {
    /**
     * Score line after one right answer on a fresh screen: the streak and the best are both 1.
     */
    private static final String RIGHT_SCORE = "当前得分：1    历史最高：1";
    /**
     * Score line after that right answer is followed by a wrong one: the streak drops to 0 while
     * the best stays at 1.
     */
    private static final String WRONG_SCORE = "当前得分：0    历史最高：1";

    /** Counts the notes SoundManager plays. */
    public static class Played {
        /**
         * `play` polls this from the test thread while the events are posted wherever playback
         * runs, so the count must be atomic.
         */
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void on(SoundPlayedEvent event) {
            count.incrementAndGet();
        }
    }

    /**
     * One counter per test instance; it is reset by `play` before each tap rather than replaced.
     */
    private final Played played = new Played();
    /**
     * Set by `start`, so `play` must not be called before `start` in a test.
     */
    private ShadowSoundPool pool;

    @Before
    public void listen() {
        // Registered per test so that only this instance's counter sees the notes of this test's
        // taps.
        EventBus.getDefault().register(played);
    }

    @After
    public void stopListening() {
        // Unregistering keeps the default bus from holding a subscriber from a finished test,
        // which would otherwise go on receiving events.
        EventBus.getDefault().unregister(played);
    }

    /**
     * `setup()` takes the activity through create, start and resume. The private `soundPool` field
     * is then read by reflection from the `SoundManager` instance for this activity, and its
     * shadow is what `play` queries.
     */
    private <T extends Activity> T start(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        pool = shadowOf((SoundPool) field.get(SoundManager.getInstance(activity)));
        return activity;
    }

    /**
     * Idling the main looper runs whatever the click posted, so the text asserted next is already
     * updated.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The view must be a `TextView`; a button works too, which is how `buttonTexts` reads answer
     * names.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a play button and returns the keys heard, low to high, once the playback lock is over. */
    private List<Integer> play(Activity a, int id, int notes) throws Exception {
        // Clearing the pool and the counter leaves only the sounds of this tap to be found.
        pool.clearPlayed();
        played.count.set(0);
        click(a, id);
        // Waits at most 500 × 20 ms = 10 s for `notes` events and stops as soon as they arrive; on
        // a timeout it falls through, and the asserts that follow fail instead.
        for (int wait = 0; played.count.get() < notes && wait < 500; wait++) {
            Thread.sleep(20);
        }
        // Advancing the main-looper clock by six seconds runs the delayed tasks this playback
        // scheduled, so the next tap isn't made while the screen is still locked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<Integer> keys = new ArrayList<>();
        // Scanning key indices upward gives the list in pitch order, and a key sounded twice
        // appears once; each key is matched through the raw resource named after it.
        for (int k = 0; k < PianoKeys.PIANO_KEYS_INFO.length; k++) {
            String name = PianoKeys.PIANO_KEYS_INFO[k].getName();
            if (pool.wasResourcePlayed(a.getResources().getIdentifier(name, "raw", a.getPackageName()))) {
                keys.add(k);
            }
        }
        return keys;
    }

    /** The answer index whose chord shape was heard. */
    private static int heard(List<Integer> keys, List<List<Integer>> shapes) {
        // `indexOf` returns the first shape equal to the heard one, so the order of `shapes` has
        // to match the order of the answer buttons.
        int index = shapes.indexOf(shape(keys));
        assertTrue("heard " + keys, index >= 0);
        return index;
    }

    private static String note(Activity a, String label, int key) {
        // Mirrors the screen's note lines: label, a space, then the key as `PianoKeys.describeKey`
        // words it.
        return label + " " + PianoKeys.describeKey(a, PianoKeys.PIANO_KEYS_INFO[key]);
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> staff(Activity a, int id) throws Exception {
        // Reads the private `notes` list of the `StaffView`. The list is turned into key indices
        // so it can be compared with the keys `play` heard, which requires the staff to hold the
        // same notes, low to high.
        Field field = StaffView.class.getDeclaredField("notes");
        field.setAccessible(true);
        List<Integer> keys = new ArrayList<>();
        for (AutoPlayEntity e : (List<AutoPlayEntity>) field.get(a.findViewById(id))) {
            keys.add(key(e));
        }
        return keys;
    }

    private static void pickType(Activity a, int button, int index) {
        // The button opens a `MaterialDialog`; the latest dialog is taken as that one, an item is
        // selected and the positive button confirms it.
        click(a, button);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Hears the chord with `play`, answers it right and checks the result line, the streak, the
     * notes named bass first and the staff; then takes the next chord, hears it with `again` and
     * answers wrong. `names` gives each answer's name as the result line shows it.
     */
    private void rightThenWrong(Activity a, int[] answers, List<List<Integer>> shapes, IntFunction<String> names,
                                String right, String wrong, int play, int again, int next, int result,
                                int score, int staff, int[] noteIds, String... labels) throws Exception {
        // The number of labels is also the number of notes awaited, and `noteIds` must be just as
        // long.
        List<Integer> keys = play(a, play, labels.length);
        int answer = heard(keys, shapes);
        // Tapping the button at the heard index is the right answer only if `shapes` lines up with
        // `answers`.
        click(a, answers[answer]);
        assertEquals(right + " " + names.apply(answer), text(a, result));
        assertEquals(RIGHT_SCORE, text(a, score));
        // Note i is paired with the i-th lowest key, so the screen must list the bass first.
        for (int i = 0; i < labels.length; i++) {
            assertEquals(note(a, labels[i], keys.get(i)), text(a, noteIds[i]));
        }
        assertEquals(keys, staff(a, staff));
        click(a, next);
        // The chord after `next` is identified the same way, by sound, before being answered.
        int correct = heard(play(a, again, labels.length), shapes);
        // Shifting the index by one always gives a different button, as long as there are at least
        // two answers; with 4 answers and correct index 3 it taps index 0.
        click(a, answers[(correct + 1) % answers.length]);
        // The wrong result line still names the correct answer, not the one tapped.
        assertEquals(wrong + " " + names.apply(correct), text(a, result));
        assertEquals(WRONG_SCORE, text(a, score));
    }

    private static IntFunction<String> buttonTexts(Activity a, int[] answers) {
        // Names are read live from the answer buttons, so the result line must repeat the button
        // text exactly.
        return i -> text(a, answers[i]);
    }

    @Test
    public void p6TriadQuality() throws Exception {
        P6Activity a = start(P6Activity.class);
        assertEquals("三和弦性质", a.getTitle().toString());
        // A fresh screen shows zero for both the streak and the best.
        assertEquals("当前得分：0    历史最高：0", text(a, R.id.app6_score));
        int[] answers = {R.id.app6_btn1, R.id.app6_btn2, R.id.app6_btn3, R.id.app6_btn4};
        rightThenWrong(a, answers, shapes(1, MAJ, MIN, AUG, DIM), buttonTexts(a, answers),
                "正确 正确答案为", "错误 正确答案为", R.id.app6_btn10, R.id.app6_btn12, R.id.app6_btn7,
                R.id.app6_result_1, R.id.app6_score, R.id.app6_staff,
                new int[]{R.id.app6_result_2, R.id.app6_result_3, R.id.app6_result_4}, "根音：", "三音：", "五音：");
    }

    @Test
    public void p7InversionOfTheChosenTriad() throws Exception {
        P7Activity a = start(P7Activity.class);
        // Item 1 of the type dialog must set the button text to the minor triad and make that type
        // the one that plays.
        pickType(a, R.id.app7_btn9, 1);
        assertEquals("小三和弦", text(a, R.id.app7_btn9));
        int[] answers = {R.id.app7_btn1, R.id.app7_btn2, R.id.app7_btn3};
        // The staff must show the minor chord picked in the dialog, the one that plays. The notes
        // of an inverted chord are named by position, bass first, not as root, third and fifth.
        rightThenWrong(a, answers, shapes(3, MIN), buttonTexts(a, answers),
                "回答正确 正确答案为", "回答错误 正确答案为", R.id.app7_btn10, R.id.app7_btn12, R.id.app7_btn7,
                R.id.app7_result_1, R.id.app7_score, R.id.app7_staff,
                new int[]{R.id.app7_result_2, R.id.app7_result_3, R.id.app7_result_4}, "第一个音：", "第二个音：", "第三个音：");
        // Item 0 takes the major triads back.
        pickType(a, R.id.app7_btn9, 0);
        assertEquals("大三和弦", text(a, R.id.app7_btn9));
        click(a, R.id.app7_btn7);
        heard(play(a, R.id.app7_btn12, 3), shapes(3, MAJ));
    }

    @Test
    public void p8TriadQualityAndInversion() throws Exception {
        P8Activity a = start(P8Activity.class);
        int[] answers = {R.id.app8_btn1, R.id.app8_btn2, R.id.app8_btn3, R.id.app8_btn4, R.id.app8_btn5,
                R.id.app8_btn6, R.id.app8_btn7, R.id.app8_btn8, R.id.app8_btn9, R.id.app8_btn10};
        // Nine answers come from the three qualities and the augmented triad adds one shape,
        // giving ten in all.
        List<List<Integer>> shapes = shapes(3, MAJ, MIN, DIM);
        shapes.add(shape(AUG, 0));
        String[] qualities = {"大三和弦", "小三和弦", "减三和弦", "增三和弦"};
        // Answers go three per quality, in inversion order; for example i = 7 gives `qualities[2]`
        // with `TRIAD_INV[1]`, while i = 9 gives the augmented triad with `TRIAD_INV[0]` as its
        // only entry.
        rightThenWrong(a, answers, shapes, i -> qualities[i / 3] + "：" + TRIAD_INV[i % 3],
                "正确 正确答案为", "错误 正确答案为", R.id.app8_btn52, R.id.app8_btn53, R.id.app8_btn50,
                R.id.app8_result_1, R.id.app8_score, R.id.app8_staff,
                new int[]{R.id.app8_result_2, R.id.app8_result_3, R.id.app8_result_4}, "第一个音：", "第二个音：", "第三个音：");
    }

    @Test
    public void p9SeventhChordQuality() throws Exception {
        P9Activity a = start(P9Activity.class);
        int[] answers = {R.id.app9_btn1, R.id.app9_btn2, R.id.app9_btn3, R.id.app9_btn4, R.id.app9_btn5,
                R.id.app9_btn6, R.id.app9_btn7, R.id.app9_btn8};
        rightThenWrong(a, answers, shapes(1, DOM7, MAJ7, MIN7, MINMAJ7, DIM7, HALFDIM7, AUG7, AUGMAJ7),
                buttonTexts(a, answers), "正确 正确答案为", "错误 正确答案为", R.id.app9_btn21, R.id.app9_btn23,
                R.id.app9_btn20, R.id.app9_result_1, R.id.app9_score, R.id.app9_staff,
                new int[]{R.id.app9_result_2, R.id.app9_result_3, R.id.app9_result_4, R.id.app9_result_5},
                "第一个音：", "第二个音：", "第三个音：", "第四个音：");
    }

    @Test
    public void p10InversionOfTheChosenSeventhChord() throws Exception {
        P10Activity a = start(P10Activity.class);
        // Item 4 of the dialog must select the type the button then shows as 减小七和弦.
        pickType(a, R.id.app10_btn9, 4);
        assertEquals("减小七和弦", text(a, R.id.app10_btn9));
        int[] answers = {R.id.app10_btn1, R.id.app10_btn2, R.id.app10_btn3, R.id.app10_btn4};
        // The staff must show the half-diminished chord picked in the dialog, the one that plays.
        rightThenWrong(a, answers, shapes(4, HALFDIM7), buttonTexts(a, answers),
                "正确 正确答案为", "错误 正确答案为", R.id.app10_btn11, R.id.app10_btn12, R.id.app10_btn7,
                R.id.app10_result_1, R.id.app10_score, R.id.app10_staff,
                new int[]{R.id.app10_result_2, R.id.app10_result_3, R.id.app10_result_4, R.id.app10_result_5},
                "第一个音：", "第二个音：", "第三个音：", "第四个音：");
    }

    @Test
    public void p11SeventhChordTypeAndInversion() throws Exception {
        P11Activity a = start(P11Activity.class);
        // The 21 answer ids are looked up by the names app11_btn1 to app11_btn21, and the shapes
        // built below must line up with them index for index.
        int[] answers = new int[21];
        for (int i = 0; i < 21; i++) {
            answers[i] = a.getResources().getIdentifier("app11_btn" + (i + 1), "id", a.getPackageName());
        }
        List<List<Integer>> shapes = shapes(4, DOM7, MAJ7, MIN7, MINMAJ7, HALFDIM7);
        shapes.add(shape(DIM7, 0));
        rightThenWrong(a, answers, shapes, buttonTexts(a, answers), "正确 正确答案为", "错误 正确答案为",
                R.id.app11_btn51, R.id.app11_btn53, R.id.app11_btn50, R.id.app11_result_1, R.id.app11_score,
                R.id.app11_staff,
                new int[]{R.id.app11_result_2, R.id.app11_result_3, R.id.app11_result_4, R.id.app11_result_5},
                "第一个音：", "第二个音：", "第三个音：", "第四个音：");
    }

    @Test
    public void p12DegreeOfATriadInAMajorKey() throws Exception {
        P12Activity a = start(P12Activity.class);
        int[] answers = {R.id.app12_btn1, R.id.app12_btn2, R.id.app12_btn3, R.id.app12_btn4, R.id.app12_btn5,
                R.id.app12_btn6, R.id.app12_btn7};
        // Semitone offsets of the major scale over almost two octaves; `d + 4` reaches at most
        // index 10, so every degree's triad fits.
        int[] scale = {0, 2, 4, 5, 7, 9, 11, 12, 14, 16, 17, 19, 21};
        String[] quality = {"大三和弦", "小三和弦", "小三和弦", "大三和弦", "大三和弦", "小三和弦", "减三和弦"};
        for (int round = 0; round < 2; round++) {
            // Tonic, the note a second above it, then the triad (a note heard twice counts once).
            List<Integer> keys = play(a, round == 0 ? R.id.app12_btn51 : R.id.app12_btn53, 5);
            int tonic = keys.get(0);
            int degree = -1;
            for (int d = 0; d < 7; d++) {
                // A `TreeSet` sorts and drops duplicates just as `play` does. For d = 0 the root
                // repeats the tonic and leaves four keys (t, t+2, t+4, t+7); for d = 1 the root
                // repeats t+2, giving t, t+2, t+5 and t+9.
                List<Integer> heard = new ArrayList<>(new java.util.TreeSet<>(Arrays.asList(
                        tonic, tonic + 2, tonic + scale[d], tonic + scale[d + 2], tonic + scale[d + 4])));
                if (heard.equals(keys)) {
                    degree = d;
                }
            }
            assertTrue("heard " + keys, degree >= 0);
            // The expected answer joins the tonic's note name, the key word, the degree button's
            // text and the triad quality of that degree.
            String answer = PianoKeys.getNoteName(PianoKeys.PIANO_KEYS_INFO[tonic]) + "大调"
                    + text(a, answers[degree]) + " " + quality[degree];
            // Round 0 taps the matching degree; round 1 taps the next degree, wrapping from 6 to
            // 0, so the answer is wrong.
            click(a, answers[round == 0 ? degree : (degree + 1) % 7]);
            assertEquals((round == 0 ? "正确" : "错误") + " 正确答案为 " + answer, text(a, R.id.app12_result_1));
            assertEquals(round == 0 ? RIGHT_SCORE : WRONG_SCORE, text(a, R.id.app12_score));
            // Only the root and fifth lines are checked, both derived from the tonic plus the
            // scale offsets of the degree.
            assertEquals(note(a, "根音：", tonic + scale[degree]), text(a, R.id.app12_result_2));
            assertEquals(note(a, "五音：", tonic + scale[degree + 4]), text(a, R.id.app12_result_4));
            // Moves to the next question, so round 1 hears a fresh chord.
            click(a, R.id.app12_btn50);
        }
    }

    @Test
    public void p13NamesTheDiatonicChord() throws Exception {
        P13Activity a = start(P13Activity.class);
        int[] answers = {R.id.app13_btn1, R.id.app13_btn2, R.id.app13_btn3, R.id.app13_btn4};
        int streak = 0;
        int best = 0;
        boolean wrongSeen = false;
        // The first option is always tapped, so rounds go on until at least one right and one
        // wrong answer have occurred, up to 60 rounds; the assertion after the loop fails if
        // either never happens.
        for (int round = 0; round < 60 && (best == 0 || !wrongSeen); round++) {
            assertTrue(text(a, R.id.app13_title).endsWith("大调"));
            assertTrue(text(a, R.id.app13_level).matches("[ⅠⅡⅢⅣⅤⅥⅦ]级和弦|Ⅴ级七和弦"));
            List<String> options = new ArrayList<>();
            for (int id : answers) {
                options.add(text(a, id));
            }
            String chosen = options.get(0);
            click(a, answers[0]);
            String result = text(a, R.id.app13_answer);
            // The correct answer is taken from the text after the last space of the result line.
            String answer = result.substring(result.lastIndexOf(' ') + 1);
            assertEquals(4, new java.util.HashSet<>(options).size());
            assertTrue(options.contains(answer));
            boolean right = chosen.equals(answer);
            // Models the screen's score: a right answer extends the streak, a wrong one resets it,
            // and the best is the highest streak so far.
            streak = right ? streak + 1 : 0;
            best = Math.max(best, streak);
            wrongSeen |= !right;
            assertEquals((right ? "正确" : "错误") + "，正确答案为 " + answer, result);
            assertEquals("当前得分：" + streak + "    历史最高：" + best, text(a, R.id.app13_score));
            // After answering, the panel with this id must be hidden.
            assertEquals(View.GONE, a.findViewById(R.id.app13_linear1).getVisibility());
            click(a, R.id.app13_btn7);
        }
        assertTrue(best > 0 && wrongSeen);
    }
}
