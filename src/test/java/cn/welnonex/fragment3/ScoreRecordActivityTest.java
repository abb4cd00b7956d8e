/*
 * Robolectric tests for the practice table. Answers given in P4Activity must show up as counts in
 * ScoreRecordActivity. Confirming the dialog opened from the top bar menu must zero those counts.
 * A destroyed table must become collectable. Both helpers push work through the main looper or
 * force a layout, so each assertion sees finished UI state.
 */
package cn.welnonex.fragment3;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;

import cn.raldanix.p4yincheng.MajorQuestion;
import cn.raldanix.p4yincheng.P4Activity;
import cn.zhiyin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreRecordActivityTest {

    /**
     * Idling the main looper after the click runs anything the click posted, so the next assertion
     * sees its effects.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(ScoreRecordActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.asr_recycler);
        // A RecyclerView only creates view holders after measure and layout. The 480 by 4000 box
        // is tall enough that the asserted positions get bound, so
        // findViewHolderForAdapterPosition has a holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tableCountsAPractisesAnswersAndClears() {
        P4Activity p4 = Robolectric.buildActivity(P4Activity.class).setup().get();
        int[] buttons = { R.id.app4_btn1, R.id.app4_btn2, R.id.app4_btn3, R.id.app4_btn4 };
        for (int i = 0; i < 3; i++) {// right, right, wrong
            MajorQuestion q = ReflectionHelpers.getField(p4, "question");
            // The first two rounds press the button at the answer index and the third presses the
            // next one. The index wraps with modulo 4, so an answer index of 3 picks button 0 and
            // is still wrong.
            click(p4.findViewById(buttons[(q.getAnswerIndex() + (i < 2 ? 0 : 1)) % 4]));
            click(p4.findViewById(R.id.app4_btn7));
        }

        ScoreRecordActivity table = Robolectric.buildActivity(ScoreRecordActivity.class).setup().get();
        assertEquals("练习记录", table.getTitle().toString());
        assertEquals("移调", row(table, 3, R.id.ais_tv1));
        assertEquals("练习次数：3", row(table, 3, R.id.ais_tv2));
        assertEquals("答对次数：2", row(table, 3, R.id.ais_tv3));
        // Two right out of three is 66.67 percent and the table shows 66, so the fraction is
        // dropped rather than rounded.
        assertEquals("正确率：66%", row(table, 3, R.id.ais_tv4));
        // Position 1 belongs to a practice that was not used in this test, so its count stays at
        // zero.
        assertEquals("练习次数：0", row(table, 1, R.id.ais_tv2));

        shadowOf(table).clickMenuItem(R.id.top_bar_setting);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog resets the row that was counted above.
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals("练习次数：0", row(table, 3, R.id.ais_tv2));
        assertEquals("正确率：0%", row(table, 3, R.id.ais_tv4));
    }

    @Test
    public void leftTableIsFreed() {
        ActivityController<ScoreRecordActivity> table = Robolectric.buildActivity(ScoreRecordActivity.class).setup();
        WeakReference<ScoreRecordActivity> left = new WeakReference<>(table.get());
        table.pause().stop().destroy();
        table = null;
        // Draining the looper first lets posted callbacks that might still hold the activity run.
        // Then up to 20 collections are requested, stopping as soon as the weak reference clears.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20 && left.get() != null; i++) {
            System.gc();
        }
        assertNull(left.get());
    }
}
