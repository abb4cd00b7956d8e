/*
 * Drives the dictation screens and their node grids through Robolectric, using the shared
 * `Screens` helpers to tap keys, enter notes, read node text and private fields, and check what
 * was played. `TempCache` entries are put before a P15 screen is built, and they select its
 * variant. Tests on the keypad check how a degree button, the accidentals and the octave dots
 * combine into the key that is played. Separate tests check that grid adapters keep their own node
 * lists and leave no stale text when a holder is rebound.
 */
package cn.raldanix;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.calnovan.TempCache;
import cn.raldanix.node.NodeAdapter;
import cn.raldanix.node.PractiseAdapter;
import cn.raldanix.node.PractiseNode;
import cn.raldanix.p14_tingxie.P14Activity;
import cn.raldanix.p15_tingxie.P15Activity;
import cn.raldanix.p17_tingxie.DictationGenerator;
import cn.raldanix.p17_tingxie.P17Activity;
import cn.raldanix.widget.FButton;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static cn.raldanix.Screens.click;
import static cn.raldanix.Screens.enter;
import static cn.raldanix.Screens.field;
import static cn.raldanix.Screens.node;
import static cn.raldanix.Screens.played;
import static cn.raldanix.Screens.text;
import static cn.raldanix.Screens.unlock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DictationTest {

    @Before
    public void rangeTheKeypadReaches() {
        // Two octave dots reach key 74; the default top key 75 needs three (see the README).
        MyApplication.setPianoHigh(74);
    }

    @Test
    public void p15ShowsFirstNoteAndGradesTheKeypadAnswer() throws Exception {
        TempCache.put("KEY4_1", "15");  // as the practice tab's button 15 does
        // The first node is shown filled in with the question's value; every other slot starts as
        // "?".
        P15Activity a = Robolectric.buildActivity(P15Activity.class).setup().get();
        assertEquals("音符听写", a.getTitle());
        List<PractiseNode> question = field(a, "correctItems");
        RecyclerView answer = a.findViewById(R.id.app15_recycler1);
        assertEquals(6, answer.getChildCount());
        assertTrue(node(answer, 0).endsWith("" + question.get(0).getValue()));
        assertEquals("?", node(answer, 1));

        // Each later slot is selected by tapping its grid cell before the note is entered, and
        // `vnp_btn13` then submits the answer.
        for (int i = 1; i < 6; i++) {
            answer.getChildAt(i).performClick();
            enter(a, question.get(i));
        }
        click(a, R.id.vnp_btn13);
        assertEquals("正确", text(a, R.id.app15_answer));
        assertEquals("当前得分：1    历史最高：1", text(a, R.id.app15_score));
        // Once the answer is graded, the note keypad view is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.app15_nodeview).getVisibility());

        // `app15_btn3` moves to a new question, and submitting at once, with nothing entered, is
        // graded wrong. The streak resets, the best of 1 is kept, and the solution grid shows the
        // right value in the last slot.
        click(a, R.id.app15_btn3);
        List<PractiseNode> next = field(a, "correctItems");
        click(a, R.id.vnp_btn13);
        assertEquals("错误", text(a, R.id.app15_answer));
        assertEquals("当前得分：0    历史最高：1", text(a, R.id.app15_score));
        RecyclerView solution = a.findViewById(R.id.app15_recycler2);
        assertTrue(node(solution, 5).endsWith("" + next.get(5).getValue()));
    }

    @Test
    public void p15HiddenModeStartsEmptyAndScoresUnder16() throws Exception {
        TempCache.put("KEY4_1", "16");  // as button 16 does
        TempCache.put("KEY4", "hide0");
        // recreated, e.g. on rotation, after the cache entries were taken
        P15Activity a = Robolectric.buildActivity(P15Activity.class).setup().recreate().get();
        assertEquals("音符听写（无提示）", a.getTitle());
        List<PractiseNode> question = field(a, "correctItems");
        RecyclerView answer = a.findViewById(R.id.app15_recycler1);
        assertEquals("?", node(answer, 0));

        enter(a, question.get(0));  // input starts at the first slot
        for (int i = 1; i < 6; i++) {
            answer.getChildAt(i).performClick();
            enter(a, question.get(i));
        }
        click(a, R.id.vnp_btn13);
        assertEquals("正确", text(a, R.id.app15_answer));
        // The best score of this variant is saved in the `KEY_SCORE_RECORD` preferences under the
        // key ending in C16, and is 1 after one right answer.
        assertEquals(1, a.getSharedPreferences("KEY_SCORE_RECORD", Context.MODE_PRIVATE)
                .getInt("VALUE_SCORE_RECORD_C16", 0));
    }

    @Test
    public void p17PlaysQuestionAndAnswerAndGradesIt() throws Exception {
        P17Activity a = Robolectric.buildActivity(P17Activity.class).setup().get();
        assertEquals("单音听写", a.getTitle());
        // This screen keeps its questions in `questions`, not `correctItems`; a single-note
        // question is the first entry.
        PractiseNode question = ((List<PractiseNode>) field(a, "questions")).get(0);
        click(a, R.id.app15_btn5);
        // `app15_btn5` plays the question; each playback here is followed by `unlock()` before the
        // next tap.
        assertTrue(played(question.getEntity()));
        unlock();

        enter(a, question);
        click(a, R.id.vnp_btn13);
        assertEquals("回答正确", text(a, R.id.app15_answer));
        RecyclerView solution = a.findViewById(R.id.app15_recycler2);
        // A single-note dictation shows exactly one node in the solution grid.
        assertEquals(1, solution.getChildCount());
    }

    @Test
    public void keypadAccidentalsAndOctavesMoveTheEnteredKey() throws Exception {
        P17Activity a = Robolectric.buildActivity(P17Activity.class).setup().get();
        RecyclerView answer = a.findViewById(R.id.app15_recycler1);
        // A single answer node is edited here; the keys change its value in order, and the node
        // text and the upper dot show the result.
        click(a, R.id.vnp_btn2);   // 2 = D4
        click(a, R.id.vnp_btn10);  // #2
        click(a, R.id.vnp_btn8);   // sharp to flat is two keys down: b2
        click(a, R.id.vnp_btn11);  // an octave up
        assertEquals("b2", node(answer, 0));
        assertEquals(View.VISIBLE, answer.getChildAt(0).findViewById(R.id.vn_dot2).getVisibility());
        click(a, R.id.app15_btn1);
        assertTrue(played(PianoKeys.PIANO_KEYS_INFO[52]));  // bD5
        unlock();

        // A new question clears the node, and the second half enters dots and an accidental before
        // any degree.
        click(a, R.id.app15_btn3);
        click(a, R.id.vnp_btn12);  // dots and accidental picked first apply to the degree
        click(a, R.id.vnp_btn12);
        click(a, R.id.vnp_btn12);  // stays at two dots below
        click(a, R.id.vnp_btn8);
        assertEquals("b", node(answer, 0));  // no degree yet, so no value
        click(a, R.id.vnp_btn7);   // b7 two octaves down: bB2
        click(a, R.id.vnp_btn9);   // natural: B2
        click(a, R.id.app15_btn1);
        assertTrue(played(PianoKeys.PIANO_KEYS_INFO[26]));
        unlock();

        // With the shadow turned on, a keypad button falls back to the default shadow height from
        // resources.
        FButton key = a.findViewById(R.id.vnp_btn1);
        key.setShadowEnabled(true);
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.fbutton_default_shadow_height), key.getShadowHeight());
    }

    @Test
    public void eachNodeGridShowsItsOwnNodesAndNoStaleValue() {
        // The same node objects go into two adapters of each kind, and the later adapters given
        // one node must not change the counts of the first two.
        PractiseNode note = new DictationGenerator().getQuestions().get(0);
        // A node holding only a flat flag and no degree, as after pressing flat first on the
        // keypad.
        PractiseNode flatOnly = new PractiseNode(true);
        flatOnly.setFlag(-1);
        NodeAdapter solution = new NodeAdapter();
        solution.setNodes(Arrays.asList(note, flatOnly));
        PractiseAdapter answer = new PractiseAdapter();
        answer.setNodes(Arrays.asList(note, flatOnly));
        new NodeAdapter().setNodes(Arrays.asList(note));  // another screen's grids
        new PractiseAdapter().setNodes(Arrays.asList(note));
        assertEquals(2, solution.getItemCount());
        assertEquals(2, answer.getItemCount());

        NodeAdapter.NodeHolder holder = solution.createNodeHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        solution.bindHolder(holder, 0);
        // Rebinding the same holder to the flag-only node must clear the number left from the
        // first binding, leaving just "b" across the two text views.
        solution.bindHolder(holder, 1);  // recycled for a node with no note yet
        assertEquals("b", ((TextView) holder.itemView.findViewById(R.id.vn_tv1)).getText()
                + "" + ((TextView) holder.itemView.findViewById(R.id.vn_tv2)).getText());
    }

    @Test
    public void editingThePrefilledFirstNoteLeavesTheAnswer() throws Exception {
        P14Activity p14 = Robolectric.buildActivity(P14Activity.class).setup().get();
        TempCache.put("KEY4_1", "15");
        P15Activity p15 = Robolectric.buildActivity(P15Activity.class).setup().get();
        for (Activity a : new Activity[]{p14, p15}) {
            // For both screens, choosing a degree on the prefilled first node must leave the
            // stored correct value unchanged.
            PractiseNode first = ((List<PractiseNode>) field(a, "correctItems")).get(0);
            int value = first.getValue();
            RecyclerView grid = a.findViewById(a == p14 ? R.id.app14_recycler1 : R.id.app15_recycler1);
            grid.getChildAt(0).performClick();
            click(a, Screens.DEGREES[value % 7]);  // another degree on the shown first note
            assertEquals(value, first.getValue());
        }

        RecyclerView grid = p14.findViewById(R.id.app14_recycler1);
        // Node 12 is selected before the new song, so the test shows that selection resets to node
        // 1 rather than staying at the old slot.
        grid.getChildAt(12).performClick();
        click(p14, R.id.app14_btn3);  // a new song starts at the second node again
        click(p14, R.id.vnp_btn1);
        assertEquals("1", node(grid, 1));
        assertEquals("?", node(grid, 12));
    }

    @Test
    public void p14DictatesABuiltInSong() throws Exception {
        P14Activity a = Robolectric.buildActivity(P14Activity.class).setup().get();
        assertEquals("旋律听写", a.getTitle());
        // The subject title is one of the three built-in songs, picked by the screen.
        assertTrue(Arrays.asList("测试1", "测试2", "测试3").contains(text(a, R.id.app14_subject_title)));
        List<PractiseNode> song = field(a, "correctItems");
        // Each built-in song here has 13 nodes; the first is shown, and slots 1 to 12 are entered
        // below.
        assertEquals(13, song.size());
        click(a, R.id.app14_btn5);
        assertTrue(played(song.get(0).getEntity()));
        unlock();

        RecyclerView answer = a.findViewById(R.id.app14_recycler1);
        for (int i = 1; i < song.size(); i++) {
            answer.getChildAt(i).performClick();
            enter(a, song.get(i));
        }
        click(a, R.id.vnp_btn13);
        assertEquals("正确", text(a, R.id.app14_answer));
        // After a right answer, the last node of the solution grid shows a note, not "?".
        assertFalse(node(a.<RecyclerView>findViewById(R.id.app14_recycler2), 12).contains("?"));
    }
}
