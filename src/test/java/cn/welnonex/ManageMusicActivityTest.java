/*
 * Drives the category-management screen under Robolectric through its real views and dialogs, and
 * checks both the rows on screen and the rows stored through CategoryDao. setUp builds a fresh
 * activity for each test. The helpers idle the main looper before they read views or dialogs, so
 * that queued posts have run first. list() forces a fixed 480x800 measure and layout so that
 * names() can read the rows. dialog() returns only the dialog shown last, so each step has to open
 * its dialog before reading it.
 */
package cn.welnonex;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.calnovan.MusicParser;
import cn.calnovan.TempCache;
import cn.model.Category;
import cn.welnonex.musics.MusicsActivity;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageMusicActivityTest {

    private ManageMusicActivity activity;
    private CategoryDao dao;

    @Before
    public void setUp() {
        // setup() carries the activity through create, start and resume, so the default category
        // already exists before any test reads the list.
        activity = Robolectric.buildActivity(ManageMusicActivity.class).setup().get();
        dao = ((MyApplication) activity.getApplication()).getDaoSession().getCategoryDao();
    }

    private RecyclerView list() {
        // Idles first so that pending adapter updates are applied before the layout pass below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.amm_recycler_view);
        // Without this explicit measure and layout the RecyclerView would have no child views, and
        // getChildCount would stay at zero.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private List<String> names() {
        RecyclerView rv = list();
        List<String> names = new ArrayList<>();
        // Reads only the rows laid out inside the 800-pixel window, which covers the one or two
        // categories these tests create.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.aic_name)).getText().toString());
        }
        return names;
    }

    private MaterialDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whichever dialog was shown last, so a caller that opens nothing first gets back
        // an older dialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm(MaterialDialog d) {
        // Idles after the click so that the dialog callback and any list refresh have run before
        // the next assertion.
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean deletedFlag() {
        // Defaults to false when the key was never written; the tests expect true once every
        // category is deleted and false after the default is restored.
        return activity.getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE).getBoolean("VALUE_USER_OPER_INFO_DEL", false);
    }

    @Test
    public void firstRunPutsInTheDefaultCategory() {
        assertEquals(Arrays.asList("钢琴曲谱"), names());
        // The stored category keeps its musics as one string, and MusicParser turns that string
        // into a map keyed by music id.
        Category stored = dao.queryBuilder().list().get(0);
        assertEquals("费加罗的婚礼", MusicParser.parseMusics(stored.getMusics()).get("54bfc03b-e3b7-4142-93d3-4f185ba7d548").getName());
    }

    @Test
    public void addRenameDeleteThenRestoreTheDefault() {
        click(R.id.amm_fab_add);
        MaterialDialog add = dialog();
        // A one-character name leaves the positive button disabled, while the three-character name
        // set next enables it.
        add.getInputEditText().setText("练");
        assertFalse(add.getActionButton(DialogAction.POSITIVE).isEnabled());
        add.getInputEditText().setText("练习曲");
        confirm(add);
        assertEquals(Arrays.asList("钢琴曲谱", "练习曲"), names());

        // A long press on the second row opens the options dialog, whose custom view holds the
        // rename and delete entries.
        list().getChildAt(1).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        MaterialDialog rename = dialog();
        rename.getInputEditText().setText("小品");
        confirm(rename);
        assertEquals(Arrays.asList("钢琴曲谱", "小品"), names());
        assertEquals("小品", dao.queryBuilder().list().get(1).getName());

        // Deletes row 0 twice, because after the first delete the remaining category moves up to
        // position 0.
        for (int i = 0; i < 2; i++) {
            list().getChildAt(0).performLongClick();
            dialog().getCustomView().findViewById(R.id.rdl_delete).performClick();
            confirm(dialog());
        }
        assertEquals(0, dao.count());
        assertTrue(deletedFlag());
        // With no categories left, both the restore button and the alert button become visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amm_fab_init).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amm_fab_alert).getVisibility());

        click(R.id.amm_fab_init);
        confirm(dialog());
        assertFalse(deletedFlag());
        assertEquals(Arrays.asList("钢琴曲谱"), names());
        // Restoring the default hides the alert again and clears the deleted flag.
        assertEquals(View.GONE, activity.findViewById(R.id.amm_fab_alert).getVisibility());
    }

    @Test
    public void tappingACategoryOpensItsMusics() {
        list().getChildAt(0).performClick();
        assertEquals(MusicsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // assertSame requires the very object that the DAO query returns, not an equal copy, to be
        // handed over under "KEY1".
        assertSame(dao.queryBuilder().list().get(0), TempCache.take("KEY1"));
    }

    @Test
    public void holdingACategoryOpensOnlyItsMenu() {
        View row = list().getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, one second apart on the looper clock, form a long
        // press; it must open the menu and must not also start MusicsActivity as a tap would.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertNotNull(dialog().getCustomView().findViewById(R.id.rdl_delete));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
