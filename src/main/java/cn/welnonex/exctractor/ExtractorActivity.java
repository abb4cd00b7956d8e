/*
 * Hosts two tabs in a ViewPager and keeps the selected tab and the visible page in step in both
 * directions. On creation it sets the layout and asks for the audio permission through the base
 * class. It then binds the views, builds the tabs and, from API 23 on, requests read and write
 * access to external storage at runtime. The outcome is published through the static
 * storagePermissionGranted flag: each request resets it to true, and a denied result sets it to
 * false.
 */
package cn.welnonex.exctractor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;

public class ExtractorActivity extends BaseActivity1
        implements TabLayout.OnTabSelectedListener {

    /**
     * Static, so other classes can read it without a reference to this activity. It stays true
     * while a request is pending and on devices below API 23.
     */
    public static boolean storagePermissionGranted = true;

    /**
     * Pairs the storage request with its result in onRequestPermissionsResult.
     */
    private int permissionRequestCode = 101;
    @BindView(R.id.ae_tab) TabLayout tabLayout;
    @BindView(R.id.ae_pager) ViewPager viewPager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extractor);
        requestAudioPermission(3);
        // Binding follows setContentView, which provides the views it looks up.
        ButterKnife.bind(this);
        configureTopBar(false, false);
        setTitle(getString(R.string.frg2_extract));
        setupTabs();
        requestStoragePermissions();
    }

    private void requestStoragePermissions() {
        storagePermissionGranted = true;
        // Below API 23 storage access is granted at install time, so no request is made and the
        // flag stays true.
        if (Build.VERSION.SDK_INT >= 23) {
            // A request goes out when either permission is missing, and it always asks for both.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // the rationale is queried but never shown
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    shouldShowRequestPermissionRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                requestPermissions(new String[] {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        permissionRequestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result, for the read permission, is checked. An empty result, as from
            // a cancelled request, also counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ExtractorActivity.storagePermissionGranted = false;
            }
        }
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.extract_local_files)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.extract_history)));

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.extract_tab_indicator));

        // The pager takes the tab count, two here, as its number of pages.
        final ExtractPager extractPager = new ExtractPager(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(extractPager);
        viewPager.setPageTransformer(true, new RotateUpTransformer());

        // Tab taps move the pager and page swipes select the tab. When one side reacts to the
        // other, it targets the page or tab that is already current.
        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                // getTabAt returns null for a position that has no tab, hence the check.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
    }
}
