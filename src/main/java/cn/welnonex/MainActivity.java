/*
 * Hosts the app's four main pages in a ViewPager with a bottom bar of four tap areas, keeping the
 * highlighted icon, text colour and title in step with the selected page. On a fresh start it asks
 * the server for the current app version and for splash data. The replies come back as EventBus
 * events. These either store the splash link and title in shared preferences, open a share panel,
 * offer an update download, or report that the app is up to date. The checkUpdateDone and
 * exitPending flags survive recreation through the saved-instance bundle, so a rotation neither
 * repeats the check nor loses a pending back-press exit.
 */
package cn.welnonex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.appupdate.AppUpdateService;
import cn.config.AppConstants;
import cn.eventbus.AppUpdateEvent;
import cn.eventbus.SplashUrlEvent;
import cn.telbelix.fragment0.BFragment0;
import cn.quarevex.Fragment1;
import cn.quarevex.Fragment2;
import cn.quarevex.Fragment3;
import cn.ixtero.NetworkSender;
import cn.ixtero.ParamPacket;
import cn.ixtero.okhttp.HttpParams;
import cn.calnovan.NetworkUtil;
import cn.calnovan.VersionUtil;
import cn.zhiyin.R;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity1 {

    @BindView(R.id.am_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.am_bottom_img1)
    ImageView imageButton1;
    @BindView(R.id.am_bottom_img2)
    ImageView imageButton2;
    @BindView(R.id.am_bottom_img3)
    ImageView imageButton3;
    @BindView(R.id.am_bottom_img4)
    ImageView imageButton4;

    @BindView(R.id.am_bottom_tv1)
    TextView am_bottom_tv1;
    @BindView(R.id.am_bottom_tv2)
    TextView am_bottom_tv2;
    @BindView(R.id.am_bottom_tv3)
    TextView am_bottom_tv3;
    @BindView(R.id.am_bottom_tv4)
    TextView am_bottom_tv4;

    private BFragment0 fragment0;
    private Fragment1 fragment1;
    private Fragment2 fragment2;
    private Fragment3 fragment3;

    private int currentIndex = 0;

    /**
     * Set before any request goes out and saved in onSaveInstanceState, so a recreated instance
     * skips both the version and the splash requests.
     */
    private boolean checkUpdateDone = false;

    /**
     * Bundle keys for exitPending and checkUpdateDone; onCreate, onSaveInstanceState and
     * onRestoreInstanceState must all use these same strings.
     */
    private String doubleClickedKey="DOUBLE_CLICKED";
    private String checkUpdateKey="CHECK_UPDATE_FLAG";

    /**
     * True for 2000 ms after a first back press; a second press inside that window goes on to the
     * default back handling.
     */
    boolean exitPending=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Registered before the requests below are sent, so their reply events reach onESplashUrl
        // and onEAppUpdate; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Must follow setContentView, because binding finds the views in the content just set and
        // every bound field is used right after.
        ButterKnife.bind(this);

        setTitle(getString(R.string.my_shop_2));

        configureTopBar(false,false);

        resetTopBar();

        MainPagerAdapter mPagerAdapter=new MainPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);

        // Passing true reverses the page drawing order while the rotating transition runs.
        mViewPager.setPageTransformer(true, new RotateUpTransformer());

        // With the limit equal to the page count (4), no page is torn down when the user swipes
        // away, so each fragment keeps its view.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        mViewPager.setCurrentItem(0);

        // Swipes update the bottom bar here; taps go through onImgBtnClicked.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateBottomTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener was added after setCurrentItem(0), so the bar for page 0 is set by hand.
        updateBottomTabs(0);

        //app升级检测
        if (savedInstanceState != null)
            checkUpdateDone=savedInstanceState.getBoolean(checkUpdateKey);
        // On a fresh start savedInstanceState is null and the flag stays false; after recreation
        // the saved true skips both requests.
        if (!checkUpdateDone) {
            checkUpdateDone=true;

            //检查程序的版本更新
            checkAppVersion(2);

            //检查开机动画url
            checkSplashUrl();
        }
    }

    //检查开机动画链接命令
    public void checkSplashUrl() {
        // Without a network no request is made, and the stored splash values stay as they were.
        if (!NetworkUtil.isNetworkAvailable(this))
            return;

        String url = "https://www.app-server.example/?json=get_splash_url";

        // The reply arrives later as a SplashUrlEvent handled by onESplashUrl; 5 is the request
        // type carried in the packet.
        NetworkSender.getAndDispatch(this, new ParamPacket(url, new
                HttpParams.HttpParam[]{}, 5));
    }

    //开机画面网络数据返回事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onESplashUrl(SplashUrlEvent e) {
        // Same preference file that ManageMusicActivity uses for its delete flag; apply() updates
        // the in-memory values at once and writes to disk in the background.
        SharedPreferences prefs = getSharedPreferences("KEY_USER_OPER_INFO", Context
                .MODE_PRIVATE);

        //获取编辑器
        SharedPreferences.Editor edit = prefs.edit();

        //存入链接和标题
        if (e.hasUrl())
            edit.putString("VALUE_SPLASH_URL", e.getUrl());
        else
            edit.putString("VALUE_SPLASH_URL", "");
        // The title is written whether or not a link came back.
        edit.putString("VALUE_SPLASH_TITLE", e.getTitle());

        //提交修改
        edit.apply();
    }

    //分享应用到社交平台
    public void shareWeb(String url,String title,String desc) {

        // Builds a web-link share card from the given URL, title and description, with the
        // launcher icon as its thumbnail.
        UMWeb web = new UMWeb(url);

        web.setTitle(title);

        UMImage image = new UMImage(MainActivity.this, R.drawable.ic_launcher);

        web.setThumb(image);

        web.setDescription(desc);

        ShareAction sa=new ShareAction(MainActivity.this).withMedia(web);

        // Limits the share panel to these six targets, in this order.
        sa.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE);

        // Results that target apps report back through onActivityResult are forwarded to the share
        // library there.
        sa.open();
    }

    //分享文本到社交平台
    public void shareText(String text) {
        // Same panel and targets as shareWeb, but it shares plain text instead of a link card.
        ShareAction sa=new ShareAction(MainActivity.this).withText(text);

        sa.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE);

        sa.open();
    }

    //app升级检查动作
    public void checkAppVersion(int requestType) {
        //网络检测
        if (!NetworkUtil.isNetworkAvailable(this))
            return;

        //标记已检查更新
        checkUpdateDone=true;

        // requestType is passed on unchanged in the packet (onCreate passes 2); the reply is
        // handled in onEAppUpdate as an AppUpdateEvent.
        String url = "https://www.app-server.example/?json=get_app_android_version";

        NetworkSender.getAndDispatch(this, new ParamPacket(url, new
                HttpParams.HttpParam[]{}, requestType));
    }

    //更新事件处理函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEAppUpdate(AppUpdateEvent e) {
        //分享应用
        if (e.isShare())
            shareWeb(
                    e.getUrl(),"视唱练耳大师下载链接",e.getDescription());
            //有新版本
        else if (isNewerVersion(e.getVersion())) {
            // Order matters here. A share reply never reaches the version comparison. A newer
            // remote version opens this dialog. Only when the remote version is not newer does a
            // manual check get the up-to-date toast, so an automatic check stays silent.
            new MaterialDialog.Builder(this)
                    .title(R.string.activity_main_ver_title)
                    .content(getString(R.string.frg3_version_number)+"："+e.getVersion()+"，"+getString(R.string.activity_main_ver_content))
                    .positiveText(R.string.com_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog
                                                          dialog,@NonNull DialogAction which) {
                            // The event is captured by the callback; confirming starts the
                            // download with its URL and description.
                            downloadUpdate(e);
                        }
                    })
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .show();
            //已是最新版本
        } else if (e.isManualCheck()) {
            Toast.makeText(this,getString(R.string.com_newest_version),Toast.LENGTH_SHORT).show();
        }
    }

    //下载更新
    private void downloadUpdate(AppUpdateEvent e) {
        //显示进度条
        final MaterialDialog dialog =new MaterialDialog.Builder(this)
                .title("版本升级")
                .content(e.getDescription())
                .progress(false, 100, true)
                .show();

        // Back can cancel the progress dialog, but a tap outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        //启动更新
        AppUpdateService.startDownload(this, e.getUrl(), AppConstants.APK_PATH, new
                AppUpdateService.UpdateListener() {
                    @Override
                    public void onFinished(boolean result) {
                        // Closes the dialog on completion whether result is true or false.
                        dialog.dismiss();
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Progress is shown against the maximum of 100 given to the builder.
                        dialog.setProgress(progress);
                    }
                });
    }

    //是否是新版
    private boolean isNewerVersion(String remoteVerName) {
        int remoteCode;
        int localCode;
        // Returns true only when remoteVerName is higher than the installed version name.
        String localVerName=VersionUtil.getVersionName(MainActivity.this);

        //逐段比较数字，缺少的段按0计，段中数字后的文字不计
        String[] localParts=localVerName.split("\\.");
        String[] remoteParts=remoteVerName.split("\\.");

        for (int i=0; i<Math.max(localParts.length, remoteParts.length); i++) {
            // Each segment keeps only its leading digits, because the regex drops everything from
            // the first non-digit on. The "0" prefix makes a segment with no leading digits parse
            // as 0, and a segment past the end of its array also counts as 0. Example: local
            // "1.2.9" against remote "1.2.10-beta" gives 1=1, 2=2, then "10-beta" becomes 10 and
            // 9<10, so the result is true. A segment whose digits exceed the int range makes
            // parseInt throw.
            remoteCode=i<remoteParts.length ? Integer.parseInt("0"+remoteParts[i].replaceAll("\\D.*","")) : 0;
            localCode=i<localParts.length ? Integer.parseInt("0"+localParts[i].replaceAll("\\D.*","")) : 0;
            // The first differing segment decides; "1.9.9" against "2.0" stops at the first step
            // with 1<2.
            if (localCode != remoteCode)
                return localCode < remoteCode;
        }

        // Equal versions, including "1.2" against "1.2.0", are not newer.
        return false;
    }

    //切换页事件
    private void updateBottomTabs(int idx){
        // Each position selects exactly one image, colours its text with m_btm_nvg and the other
        // three with m_btm_text_normal2, and sets the title. The chosen image does not follow
        // position order: 0 selects the third image and text, 1 the first, 2 the second, 3 the
        // fourth. Positions outside 0 to 3 change nothing.
        switch (idx) {
            case 0:
                imageButton1.setSelected(false);
                imageButton2.setSelected(false);
                imageButton3.setSelected(true);
                imageButton4.setSelected(false);
                am_bottom_tv1.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.m_btm_nvg));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                setTitle(getString(R.string.activity_main_bottom_3));
                break;
            case 1:
                imageButton1.setSelected(true);
                imageButton2.setSelected(false);
                imageButton3.setSelected(false);
                imageButton4.setSelected(false);
                am_bottom_tv1.setTextColor(getResources().getColor(R.color.m_btm_nvg));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                setTitle(getString(R.string.my_shop_2));
                break;
            case 2:
                imageButton1.setSelected(false);
                imageButton2.setSelected(true);
                imageButton3.setSelected(false);
                imageButton4.setSelected(false);
                am_bottom_tv1.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.m_btm_nvg));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                setTitle(getString(R.string.activity_main_bottom_2));
                break;

            case 3:
                imageButton1.setSelected(false);
                imageButton2.setSelected(false);
                imageButton3.setSelected(false);
                imageButton4.setSelected(true);
                am_bottom_tv1.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.m_btm_text_normal2));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.m_btm_nvg));
                setTitle(getString(R.string.activity_main_bottom_4));
                break;
            default:
                break;
        }
    }

    //切换按钮
    @OnClick({R.id.am_bottom_r1,R.id.am_bottom_r2,R.id.am_bottom_r3,
            R.id.am_bottom_r4})
    public void onImgBtnClicked(View v) {
        // Each tap area jumps to the page of the same order, r1 to 0 through r4 to 3. When the
        // page actually changes, setCurrentItem also fires onPageSelected, so updateBottomTabs
        // runs twice with the same index and ends in the same state.
        switch (v.getId()) {
            case R.id.am_bottom_r1:
                mViewPager.setCurrentItem(0);
                updateBottomTabs(0);
                currentIndex =0;
                break;

            case R.id.am_bottom_r2:
                mViewPager.setCurrentItem(1);
                updateBottomTabs(1);
                currentIndex =1;
                break;

            case R.id.am_bottom_r3:
                mViewPager.setCurrentItem(2);
                updateBottomTabs(2);
                currentIndex =2;
                break;

            case R.id.am_bottom_r4:
                mViewPager.setCurrentItem(3);
                updateBottomTabs(3);
                currentIndex=3;
                break;

            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both flags are saved so the new instance can pick them up in onCreate and
        // onRestoreInstanceState.
        outState.putBoolean(doubleClickedKey,exitPending);
        outState.putBoolean(checkUpdateKey,checkUpdateDone);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without the new timer, a restored true would never reset and the next back press would
        // exit at once.
        exitPending=savedInstanceState.getBoolean(doubleClickedKey);
        //旧实例的复位不会再到来，这里重新计时
        if (exitPending)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending=false;
                }
            },2000);
        // onRestoreInstanceState runs after onCreate, so this rereads the value onCreate already
        // took from the same bundle.
        checkUpdateDone=savedInstanceState.getBoolean(checkUpdateKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default bus would keep a reference to the destroyed activity and
        // deliver later replies to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates each page's fragment lazily and caches it in a field. FragmentPagerAdapter calls
     * getItem only when the FragmentManager holds no fragment for that position yet, so after
     * recreation the restored fragments are reused and these fields can stay null.
     */
    private final class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {

            // Page order is 0 Fragment2, 1 BFragment0, 2 Fragment1, 3 Fragment3; any other
            // position yields null.
            switch(position){
                case 0:
                    if (fragment2 == null) {
                        fragment2 = new Fragment2();
                    }
                    return fragment2;

                case 1:
                    if (fragment0 == null) {
                        fragment0 = new BFragment0();
                    }
                    return fragment0;

                case 2:
                    if (fragment1 == null) {
                        fragment1 = new Fragment1();
                    }
                    return fragment1;

                case 3:
                    if (fragment3 == null) {
                        fragment3 = new Fragment3();
                    }
                    return fragment3;

            }
            return null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to the share library, so share panels opened by shareWeb
        // and shareText can complete their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first press arms exitPending for 2000 ms and shows a toast. A second press within
        // that time falls through to the default back handling. After the timer runs out, the next
        // press starts over.
        if (!exitPending){
            exitPending=true;
            Toast.makeText(this,getString(R.string.com_prees_exit),Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending=false;
                }
            },2000);
        }
        else
            super.onBackPressed();
    }
}
