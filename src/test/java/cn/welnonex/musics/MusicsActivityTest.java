/*
 * Drives the screen that lists one category's musics. setUp inserts a category with one music, u1,
 * and hands it over through TempCache key KEY1 before building the activity. The helpers idle the
 * main looper, give the RecyclerView a fixed size so its rows exist, read the row names, fetch the
 * latest MaterialDialog, and type into it and confirm. Each change is checked both on screen and
 * by parsing the JSON stored in the DAO row again. The tests cover adding, renaming, deleting, a
 * tap opening MusicImgActivity, and a long hold opening only the menu.
 */
package cn.welnonex.musics;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.calnovan.MusicParser;
import cn.calnovan.TempCache;
import cn.model.Category;
import cn.welnonex.musicimgs.MusicImgActivity;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicsActivityTest {

    /**
     * A fresh activity and database row are made in setUp for each test.
     */
    private MusicsActivity activity;
    private CategoryDao dao;
    private Category category;

    @Before
    public void setUp() {
        dao = ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().getCategoryDao();
        category = new Category();
        category.setName("钢琴曲谱");
        category.setMusics("{\"musics\":[{\"uuid\":\"u1\",\"authorName\":\"梦中的婚礼\",\"picPaths\":[\"/sdcard/a.png\"]}]}");
        dao.insert(category);
        // The activity takes the category from TempCache when it is created, so the put must come
        // before buildActivity.
        TempCache.put("KEY1", category);
        activity = Robolectric.buildActivity(MusicsActivity.class).setup().get();
    }

    /**
     * Idling first applies pending list updates. Measuring and laying out at 480×800 then creates
     * the row views so they can be read as children.
     */
    private RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.am_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private List<String> names() {
        RecyclerView rv = list();
        List<String> names = new ArrayList<>();
        // Only rows that exist as children are read; here every row fits in the 800 px height.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.aim_name)).getText().toString());
        }
        return names;
    }

    /**
     * Idle first so a dialog shown by posted work is the latest one.
     */
    private MaterialDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types into the dialog's input field, presses the positive button, then idles so the save and
     * the list refresh run.
     */
    private void input(String text) {
        MaterialDialog d = dialog();
        d.getInputEditText().setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, Music> stored() {
        return MusicParser.parseMusics(dao.load(category.getId()).getMusics());
    }

    @Test
    public void listsTheCategorysMusicsAndAddsOne() {
        assertEquals("钢琴曲谱", activity.getTitle().toString());
        assertEquals(Arrays.asList("梦中的婚礼"), names());

        activity.findViewById(R.id.am_fab_add).performClick();
        // The new music is appended after the existing one and also saved, so the stored map has
        // two entries.
        input("小");
        assertEquals(Arrays.asList("梦中的婚礼", "小"), names());
        assertEquals(2, stored().size());
    }

    @Test
    public void renameKeepsThePicturesAndDeleteEmptiesTheList() {
        // A long click opens a menu dialog whose custom view holds the rename and delete entries.
        list().getChildAt(0).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_rename).performClick();
        input("卡农");
        Music renamed = stored().get("u1");
        assertEquals("卡农", renamed.getName());
        // Renaming changes only the name: u1 keeps its picture list.
        assertEquals(Arrays.asList("/sdcard/a.png"), renamed.getPicPaths());
        assertEquals(Arrays.asList("卡农"), names());

        list().getChildAt(0).performLongClick();
        dialog().getCustomView().findViewById(R.id.rdl_delete).performClick();
        // Delete asks for confirmation. Once the list is empty, the am_fab_alert view is shown.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.am_fab_alert).getVisibility());
    }

    @Test
    public void tappingAMusicOpensItsPages() {
        list().getChildAt(0).performClick();
        assertEquals(MusicImgActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap hands the category and uuid to MusicImgActivity through KEY2 and KEY3. take
        // removes them again so they do not reach later tests.
        assertEquals(category.getId(), ((Category) TempCache.take("KEY2")).getId());
        assertEquals("u1", TempCache.take("KEY3"));
    }

    @Test
    public void holdingAMusicOpensOnlyItsMenu() {
        View row = list().getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // DOWN, then one second of looper time, then UP is long enough to count as a long press.
        // The test checks that the menu opens and that the UP does not also count as a tap that
        // starts the pages screen.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertNotNull(dialog().getCustomView().findViewById(R.id.rdl_rename));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
