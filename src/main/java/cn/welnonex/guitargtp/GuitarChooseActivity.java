/*
 * Hosts a two-tab screen whose tabs and swipeable pages are kept in step: picking a tab moves the
 * pager, and swiping the pager selects the matching tab. onCreate inflates the layout and binds
 * the views. setupPager then creates the tabs, builds the page adapter with one page per tab, and
 * wires the two listeners.
 */
package cn.welnonex.guitargtp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;

public class GuitarChooseActivity extends BaseActivity1 implements TabLayout.OnTabSelectedListener{

    @BindView(R.id.mam_pager)
    ViewPager viewPager;

    @BindView(R.id.mam_tab)
    TabLayout tabLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midi_activity_main);
        // Binding must follow setContentView because the bound views are looked up in that layout,
        // and it must come before setupPager, which uses them.
        ButterKnife.bind(this);
        configureTopBar(false, false);
        setTitle(getString(R.string.frg2_gtp_player_title));
        setupPager();
    }


    private void setupPager(){

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.midi_local_file)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.midi_recent_file)));

        // 高亮颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.extract_tab_indicator));

        // The page count is read after both tabs are added, so it is 2 here and pages stay one to
        // one with tabs.
        final GuitarPager pagerAdapter = new GuitarPager(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new RotateUpTransformer());
        tabLayout.addOnTabSelectedListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position that has no tab, hence the check before
                // selecting.
                TabLayout.Tab selectedTab = tabLayout.getTabAt(position);
                if (selectedTab != null) {
                    selectedTab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match page indexes, so the tab index is used directly as the page to show.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
