/*
 * Exercises the picture viewer for one music item of a category whose musics are stored as JSON in
 * a CategoryDao row. setUp writes two real 8×8 PNG files into a temporary folder and inserts a
 * category where u1 has one picture (a) and u2 none. open hands the category and uuid to the
 * activity through TempCache keys KEY2 and KEY3 before building it. The tests go through the
 * gallery picker with pick and confirm dialogs with confirm. Results are read back from the
 * database with MusicParser, so each check is against what was saved, not only what is on screen.
 */
package cn.welnonex.musicimgs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.calnovan.MusicParser;
import cn.calnovan.TempCache;
import cn.model.Category;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicImgActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private CategoryDao dao;
    private Category category;
    /**
     * Paths of the two PNG files: a starts out as u1's only picture, and b is the one added or
     * swapped in through the picker.
     */
    private String a;
    private String b;

    /**
     * Encodes a real PNG so the viewer can decode it into a drawable. The returned path string is
     * what goes into the stored JSON.
     */
    private String picture(String name) throws Exception {
        File f = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Before
    public void setUp() throws Exception {
        a = picture("a.png");
        b = picture("b.png");
        dao = ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().getCategoryDao();
        category = new Category();
        category.setName("钢琴曲谱");
        // u1 starts with picture a and u2 with an empty list; the no-picture test relies on u2
        // being empty.
        category.setMusics("{\"musics\":[{\"uuid\":\"u1\",\"authorName\":\"卡农\",\"picPaths\":[\"" + a + "\"]},"
                + "{\"uuid\":\"u2\",\"authorName\":\"小星星\",\"picPaths\":[]}]}");
        // Insert gives the category its id, which storedPaths uses to load the row again.
        dao.insert(category);
    }

    /**
     * The activity reads the category and uuid from TempCache when it is created, so they must be
     * put in before buildActivity.
     */
    private MusicImgActivity open(String uuid) {
        TempCache.put("KEY2", category);
        TempCache.put("KEY3", uuid);
        return Robolectric.buildActivity(MusicImgActivity.class).setup().get();
    }

    private List<String> storedPaths() {
        // Loads the row fresh from the DAO each time, so it sees what the activity persisted, not
        // the test's own Category object.
        return MusicParser.parseMusics(dao.load(category.getId()).getMusics()).get("u1").getPicPaths();
    }

    private void pick(MusicImgActivity activity, String path) {
        // The picker is started as a chooser: its intent wraps ACTION_GET_CONTENT in EXTRA_INTENT.
        // receiveResult then returns a file URI with RESULT_OK as if the user chose it, and idling
        // runs the handling that was posted.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        // Idle first so a dialog shown by posted work already exists when getLatestDialog is asked
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePicturesAndAddsOneFromTheGallery() {
        MusicImgActivity activity = open("u1");
        ViewPager pager = activity.findViewById(R.id.avp_view_pager);
        // Measure and layout give the pager a fixed 480×800 size so its page view is created and
        // can be read as child 0.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        assertEquals("卡农", activity.getTitle().toString());
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.avp_no_img_alert).getVisibility());

        // The buttons hide after 3 s and a tap shows them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.avp_fab_add).getVisibility());
        // The event uses the current uptime so its time agrees with the looper clock that just
        // advanced three seconds.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avp_fab_add).getVisibility());

        activity.findViewById(R.id.avp_fab_add).performClick();
        pick(activity, b);
        // The picked picture is appended after the existing one, giving [a, b].
        assertEquals(Arrays.asList(a, b), storedPaths());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void replaceAndDeleteTheShownPictureThenReopen() {
        MusicImgActivity activity = open("u1");
        // Replace asks for confirmation before opening the picker. The chosen picture takes the
        // shown one's place, then the activity finishes and starts itself again.
        activity.findViewById(R.id.avp_fab_replace).performClick();
        confirm();
        pick(activity, b);
        assertEquals(Arrays.asList(b), storedPaths());
        assertTrue(activity.isFinishing());
        assertEquals(MusicImgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The restart hands the category and music on through TempCache.
        MusicImgActivity again = Robolectric.buildActivity(MusicImgActivity.class).setup().get();
        // This instance was built without open. It shows b only because the restart put the
        // category and music back into TempCache, and deleting b leaves u1 with an empty list.
        again.findViewById(R.id.avp_fab_delete).performClick();
        confirm();
        assertEquals(Collections.emptyList(), storedPaths());
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutPicturesReplaceAndDeleteOnlySaySo() {
        // u2 has no pictures: the no-picture alert is shown, and replace and delete only show a
        // toast.
        MusicImgActivity activity = open("u2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avp_no_img_alert).getVisibility());
        activity.findViewById(R.id.avp_fab_replace).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.am_replace_no_music_msg), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.avp_fab_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.am_delete_no_music_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startedWithNothingHandedOnItSaysSoAndCloses() {
        // take removes both keys, so nothing left by an earlier test reaches the activity. Only
        // create() is called because the activity finishes inside it.
        TempCache.take("KEY2");
        TempCache.take("KEY3");
        MusicImgActivity activity = Robolectric.buildActivity(MusicImgActivity.class).create().get();
        assertEquals(activity.getString(R.string.com_init_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
