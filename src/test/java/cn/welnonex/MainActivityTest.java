/*
 * Tests the main screen and everything it reaches: the four tabs, the list page, pressing back to
 * leave, the buttons of the practice, tool and settings tabs, and the update, splash and share
 * requests. Each test writes JSON replies into a temporary folder and starts AppServer over that
 * folder. It sets the app.server property to the server's URL before the activity is built.
 * Replies arrive on OkHttp's thread, so waitFor polls while it idles the main looper. The
 * controller is torn down after each test, before the server stops.
 */
package cn.welnonex;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.calnovan.TempCache;
import cn.config.AppConstants;
import cn.ixtero.okhttp.HttpParams;
import cn.raldanix.p13_dahexian.P13Activity;
import cn.raldanix.p14_tingxie.P14Activity;
import cn.raldanix.p15_tingxie.P15Activity;
import cn.raldanix.p17_tingxie.P17Activity;
import cn.raldanix.p19_diaoshi.P19Activity;
import cn.raldanix.p1yincheng.P1Activity;
import cn.raldanix.p20_mindiao.P20Activity;
import cn.raldanix.p21_mindiao.P21Activity;
import cn.raldanix.p22_mindiao.P22Activity;
import cn.raldanix.p23_danyinshipu.P23Activity;
import cn.raldanix.p24_jihao.P24Activity;
import cn.raldanix.p2yincheng.P2Activity;
import cn.raldanix.p3yincheng.P3Activity;
import cn.raldanix.p4yincheng.P4Activity;
import cn.raldanix.p5yincheng.P5Activity;
import cn.raldanix.p6_3hexian.P6Activity;
import cn.raldanix.p7_3hexian.P7Activity;
import cn.raldanix.p8_3hexian.P8Activity;
import cn.raldanix.p9_7hexian.P9Activity;
import cn.raldanix.p10_7hexian.P10Activity;
import cn.raldanix.p11_7hexian.P11Activity;
import cn.raldanix.p12_dahexian.P12Activity;
import cn.welnonex.analyzer.AnalyzerActivity;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.ExtractorActivity;
import cn.welnonex.fragment3.ScoreRecordActivity;
import cn.welnonex.fragment3.SuggestActivity;
import cn.welnonex.guitargtp.GuitarChooseActivity;
import cn.welnonex.midi.UiChooseSongActivity;
import cn.welnonex.piano2.MyPianoActivity2;
import cn.welnonex.simpletuner.GuitarTunerActivity;
import cn.welnonex.tunner.TunerActivity;
import cn.zhiyin.R;
import com.calvidex.synthesizer.android.ui.SynPianoActivity2;
import okhttp3.OkHttpClient;
import stub.AppServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and what it joins: tabs, back, update check, share, splash URL, the tabs' buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private AppServer server;
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The splash reply and the APK body are written for every test; each test adds its own
        // version reply before start().
        serve("get_splash_url.json", "{\"url\":\"http://www.app-server.example/s.png\",\"title\":\"开机\"}");
        serve("zhiyin.apk", "APK bytes");
        // The server and the property must be ready before a test builds the activity, because the
        // start-up requests go out when the screen is set up.
        server = AppServer.start(dir.getRoot());
        System.setProperty("app.server", server.url());
    }

    @After
    public void tearDown() {
        // Only tests that called start() have a controller; the activity is paused, stopped and
        // destroyed before the server goes away.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private void serve(String name, String body) throws Exception {
        Files.write(new File(dir.getRoot(), name).toPath(), body.getBytes("UTF-8"));
    }

    private void serveVersion(String version) throws Exception {
        // The version reply carries the version to compare, the APK URL to download, and the
        // description the download dialog shows.
        serve("get_app_android_version.json", "{\"version\":\"" + version
                + "\",\"url\":\"http://www.app-server.example/zhiyin.apk\",\"description\":\"修复已知问题\"}");
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come in on OkHttp's thread). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time bound the wait; each round sleeps 20 ms for the network thread,
        // then runs whatever it posted to the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables clicks by a post). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Class<?> clickAndGetStarted(int id) {
        click(id);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started or the intent names no component, as with an
        // implicit intent; otherwise it loads the class by name, so tests can compare classes.
        return started == null ? null : started.getComponent() == null ? null
                : ReflectionHelpers.loadClass(getClass().getClassLoader(), started.getComponent().getClassName());
    }

    private SharedPreferences prefs() {
        // The splash URL and title are stored in this preferences file, the same one the range
        // setting writes to.
        return app.getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
    }

    /**
     * For the given tab the title must match and exactly that bottom image must be selected; each
     * label must show the highlight colour if it is the chosen one and the normal colour
     * otherwise.
     */
    private void assertTab(String title, int selectedImg, int selectedText) {
        assertEquals(title, activity.getTitle().toString());
        for (int img : new int[]{R.id.am_bottom_img1, R.id.am_bottom_img2, R.id.am_bottom_img3, R.id.am_bottom_img4}) {
            assertEquals(img == selectedImg, activity.findViewById(img).isSelected());
        }
        for (int tv : new int[]{R.id.am_bottom_tv1, R.id.am_bottom_tv2, R.id.am_bottom_tv3, R.id.am_bottom_tv4}) {
            int colour = app.getResources().getColor(tv == selectedText ? R.color.m_btm_nvg : R.color.m_btm_text_normal2);
            assertEquals(colour, ((TextView) activity.findViewById(tv)).getCurrentTextColor());
        }
    }

    @Test
    public void bottomBarAndSwipeShowThePageLightItsTabAndSetTheTitle() throws Exception {
        serveVersion("1.0.0");
        start();
        ViewPager pager = activity.findViewById(R.id.am_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Bar slots and pages do not line up by number: page 0 lights slot 3, page 1 lights slot
        // 1, page 2 lights slot 2 and page 3 lights slot 4.
        assertTab("工具", R.id.am_bottom_img3, R.id.am_bottom_tv3);

        click(R.id.am_bottom_r2);
        assertEquals(1, pager.getCurrentItem());
        assertTab("列表", R.id.am_bottom_img1, R.id.am_bottom_tv1);
        click(R.id.am_bottom_r3);
        assertEquals(2, pager.getCurrentItem());
        assertTab("练习", R.id.am_bottom_img2, R.id.am_bottom_tv2);
        click(R.id.am_bottom_r4);
        assertEquals(3, pager.getCurrentItem());
        assertTab("设置", R.id.am_bottom_img4, R.id.am_bottom_tv4);

        // Setting the page directly, as a swipe would, must update the tab state too, not only a
        // click on the bar.
        pager.setCurrentItem(0);
        assertTab("工具", R.id.am_bottom_img3, R.id.am_bottom_tv3);
    }

    @Test
    public void listTabLoadsItsListAndToastsTheTappedPosition() throws Exception {
        serveVersion("1.0.0");
        start();
        ListView list = activity.findViewById(R.id.frg0_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frg0_progress).getVisibility());

        // The progress bar stays up until 1000 ms of looper time have passed, and then the list is
        // filled from the frg0_list array.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frg0_progress).getVisibility());
        assertEquals(app.getResources().getStringArray(R.array.frg0_list).length, list.getAdapter().getCount());
        assertEquals("音程的识别", list.getAdapter().getItem(0));

        // Position 2 is toasted as 3, so the toast counts from 1.
        list.performItemClick(list, 2, 2);
        assertEquals("Position 3 clicked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        serveVersion("1.0.0");
        start();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 2000 ms the first press has lapsed, so the next press only toasts again, and only
        // the press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void practiceButtonsOpenTheirScreens() throws Exception {
        serveVersion("1.0.0");
        start();
        // ids and screens pair by position; note that btn_18 opens P14 and btn_17 opens P17.
        int[] ids = {R.id.fragment1_btn_1, R.id.fragment1_btn_2, R.id.fragment1_btn_3, R.id.fragment1_btn_4,
                R.id.fragment1_btn_5, R.id.fragment1_btn_6, R.id.fragment1_btn_7, R.id.fragment1_btn_8,
                R.id.fragment1_btn_9, R.id.fragment1_btn_10, R.id.fragment1_btn_11, R.id.fragment1_btn_12,
                R.id.fragment1_btn_13, R.id.fragment1_btn_15, R.id.fragment1_btn_17, R.id.fragment1_btn_18,
                R.id.fragment1_btn_19,
                R.id.fragment1_btn_20, R.id.fragment1_btn_21, R.id.fragment1_btn_22, R.id.fragment1_btn_23,
                R.id.fragment1_site};
        Class<?>[] screens = {P1Activity.class, P2Activity.class, P3Activity.class, P4Activity.class,
                P5Activity.class, P6Activity.class, P7Activity.class, P8Activity.class, P9Activity.class,
                P10Activity.class, P11Activity.class, P12Activity.class, P13Activity.class, P15Activity.class,
                P17Activity.class, P14Activity.class, P19Activity.class, P20Activity.class, P21Activity.class, P22Activity.class,
                P23Activity.class, ActivityMainSite.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], clickAndGetStarted(ids[i]));
        }

        // Button 16 opens P15 with "16" and "hide0" in the cache. Button 26 opens P24 with its
        // title, "26" and level 3, the same entries StaffTermTest writes by hand.
        assertEquals(P15Activity.class, clickAndGetStarted(R.id.fragment1_btn_16));
        assertEquals("16", TempCache.take("KEY4_1"));
        assertEquals("hide0", TempCache.take("KEY4"));
        assertEquals(P24Activity.class, clickAndGetStarted(R.id.fragment1_btn_26));
        assertEquals("力度记号", TempCache.take("KEY5_2"));
        assertEquals("26", TempCache.take("KEY5_1"));
        assertEquals(3, TempCache.take("KEY5"));
    }

    @Test
    public void toolRowsOpenTheirToolsAndTheBannerShowsNoAd() throws Exception {
        serveVersion("1.0.0");
        start();
        int[] ids = {R.id.fragment2_linear1, R.id.fragment2_linear2, R.id.fragment2_linear3, R.id.fragment2_linear4,
                R.id.fragment2_linear5, R.id.fragment2_linear6, R.id.fragment2_linear7, R.id.fragment2_linear8,
                R.id.fragment2_linear9, R.id.fragment2_linear10, R.id.fragment2_linear11};
        Class<?>[] tools = {GuitarTunerActivity.class, MyPianoActivity2.class, MetronomeActivity.class,
                AnalyzerActivity.class, AudioRecorderActivity.class, ManageMusicActivity.class,
                ExtractorActivity.class, SynPianoActivity2.class, UiChooseSongActivity.class,
                GuitarChooseActivity.class, TunerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(tools[i], clickAndGetStarted(ids[i]));
        }
        // The banner container has no children, so no ad view was added to it.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.frg2_banner)).getChildCount());
    }

    @Test
    public void settingsTabShowsTheVersionAndOpensItsScreens() throws Exception {
        serveVersion("1.0.0");
        start();
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.frg3_version_tv)).getText().toString());
        assertEquals(AboutUsActivity.class, clickAndGetStarted(R.id.frg3_about_me));
        assertEquals(ScoreRecordActivity.class, clickAndGetStarted(R.id.frg3_score_record));
        assertEquals(SuggestActivity.class, clickAndGetStarted(R.id.frg3_suggestion));
        // Tapping the version number starts no screen.
        assertNull(clickAndGetStarted(R.id.frg3_version_number));
    }

    @Test
    public void newerVersionAtStartIsOfferedThenDownloadedAndInstalled() throws Exception {
        // AppConstants keeps the external folder of the sandbox's first test: the file provider must see it too.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstants.APP_DIR).getParentFile().toPath());
        // A served 1.0.1 is newer than the 1.0.0 that the other tests treat as current, so once
        // the reply arrives at start-up an offer dialog appears.
        serveVersion("1.0.1");
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本号：1.0.1，是否立即升级？", offer.getContentView().getText().toString());

        // Confirming replaces the offer with a progress dialog that shows the served description;
        // the download runs off the main thread, so the test waits for the install intent.
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", progress.getContentView().getText().toString());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // By the time the install intent starts, the progress has reached 100, the dialog is
        // closed, and the file at APK_PATH holds the served body.
        assertEquals(100, progress.getCurrentProgress());
        assertFalse(progress.isShowing());
        assertEquals("APK bytes", new String(Files.readAllBytes(new File(AppConstants.APK_PATH).toPath()), "UTF-8"));
    }

    @Test
    public void sameVersionShowsNothingAtStartAndToastsOnCheck() throws Exception {
        serveVersion("1.0.0");
        start();
        // Waiting until the splash URL is stored gives the start-up replies time to arrive before
        // the check is run by hand.
        waitFor(() -> prefs().contains("VALUE_SPLASH_URL"));
        click(R.id.frg3_check_update);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // An equal version only toasts; no dialog appeared, either at start or on the check.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutNetworkCheckAndShareOnlyToast() throws Exception {
        serveVersion("1.0.1");
        // With no active network, both the check and the share must stop before sending any
        // request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        click(R.id.frg3_check_update);
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // The toast record is reset, so the next toast is known to come from share.
        ShadowToast.reset();
        click(R.id.frg3_share);
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // The pause gives any request time to answer; no dialog may appear.
        Thread.sleep(300);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareOpensTheBoardOfPlatforms() throws Exception {
        serveVersion("1.0.0");
        start();
        click(R.id.frg3_share);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is a plain AlertDialog whose items list six share targets in a fixed
        // order.
        assertEquals("视唱练耳大师下载链接", shadowOf(board).getTitle().toString());
        CharSequence[] items = shadowOf(board).getItems();
        assertArrayEquals(new String[]{"微信", "微信朋友圈", "微信收藏", "新浪微博", "QQ", "QQ空间"},
                Arrays.stream(items).map(CharSequence::toString).toArray());
    }

    @Test
    public void splashUrlAndTitleLandInPrefs() throws Exception {
        serveVersion("1.0.0");
        start();
        waitFor(() -> prefs().contains("VALUE_SPLASH_TITLE"));
        assertEquals("http://www.app-server.example/s.png", prefs().getString("VALUE_SPLASH_URL", null));
        assertEquals("开机", prefs().getString("VALUE_SPLASH_TITLE", null));
    }

    @Test
    public void updateCheckAndSplashUrlAreAskedOverHttps() throws Exception {
        // An interceptor placed first in a copy of the shared client records each request's scheme
        // and query. The copy is swapped into HttpParams' static client field and restored in
        // finally, so later code gets the original client back.
        List<String> asked = new CopyOnWriteArrayList<>();
        OkHttpClient client = HttpParams.getClient();
        OkHttpClient.Builder recording = client.newBuilder();
        recording.interceptors().add(0, chain -> {
            asked.add(chain.request().url().scheme() + ":" + chain.request().url().query());
            return chain.proceed(chain.request());
        });
        ReflectionHelpers.setStaticField(HttpParams.class, "client", recording.build());
        try {
            serveVersion("1.0.0");
            start();
            waitFor(() -> asked.size() >= 2);
        } finally {
            ReflectionHelpers.setStaticField(HttpParams.class, "client", client);
        }
        // Both start-up requests must use https and name their JSON in the query.
        assertTrue(asked.containsAll(Arrays.asList("https:json=get_app_android_version", "https:json=get_splash_url")));
    }

    @Test
    public void recreatedScreenDoesNotCheckAgain() throws Exception {
        serveVersion("1.0.1");
        start();
        // The offer is dismissed and the screen recreated; the latest dialog is still that first
        // offer, so recreation did not start another check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.dismiss();
        controller.recreate();
        activity = controller.get();
        Thread.sleep(500);
        idle();
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void siteScreenShowsTheAppServersPage() throws Exception {
        serveVersion("1.0.0");
        // The site screen loads its page through loadDataWithBaseURL, so the data it loads must
        // contain the served body text.
        serve("index.html", "<html><body>视唱练耳大师官网</body></html>");
        start();
        click(R.id.fragment1_site);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The site screen is built from the intent that the button started.
        ActivityMainSite site = Robolectric.buildActivity(ActivityMainSite.class, intent).setup().get();
        WebView web = site.findViewById(R.id.ams_web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("视唱练耳大师官网"));
    }

    @Test
    public void versionComparisonIsBySegments() throws Exception {
        serveVersion("1.0.0");
        start();
        // Versions compare segment by segment from the left. 0.99.9 is older because its first
        // segment 0 is below 1, and 1.1 is newer though it has fewer segments. 1.0.1-beta counts
        // as newer, and an empty string is not newer.
        assertTrue(newer("1.0.1"));
        assertTrue(newer("2.0.0"));
        assertFalse(newer("1.0.0"));
        assertFalse(newer("0.9.9"));
        assertTrue(newer("1.1"));
        assertFalse(newer("0.99.9"));
        assertTrue(newer("1.0.1-beta"));
        assertFalse(newer(""));
    }

    /**
     * isNewerVersion is private to the activity, so it is reached by reflection on the started
     * instance.
     */
    private boolean newer(String remote) {
        return ReflectionHelpers.callInstanceMethod(activity, "isNewerVersion",
                ReflectionHelpers.ClassParameter.from(String.class, remote));
    }
}
