/*
 * Hosts the song chooser: three labelled tabs and a ViewPager backed by a MidiPager with one page
 * per tab. Selection is mirrored both ways: picking a tab moves the pager, and swiping the pager
 * selects the matching tab.
 */
package cn.welnonex.midi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;

public class UiChooseSongActivity extends BaseActivity1 implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.mam_tab)
    TabLayout tabLayout;

    @BindView(R.id.mam_pager)
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midi_activity_main);
        ButterKnife.bind(this);

        configureTopBar(false, false);
        setTopBarTitle(getString(R.string.frg2_midi_player_title));

        setupTabs();
    }

    /**
     * The tabs must exist before the pager is built, because the pager's page count is read from
     * the tab count.
     */
    private void setupTabs(){
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.midi_all_file)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.midi_recent_file)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.midi_local_file)));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.extract_tab_indicator));

        // With the three tabs added above, getTabCount() returns 3, so the pager gets three pages
        // in the same order as the tabs.
        MidiPager pager = new MidiPager(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pager);
        // The true argument reverses the drawing order of the pages while the rotate-up animation
        // runs.
        viewPager.setPageTransformer(true, new RotateUpTransformer());
        tabLayout.addOnTabSelectedListener(this);

        // Swipes do not move the tab indicator on their own; this listener keeps the selected tab
        // in step with the page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // When a swipe lands on page 2, tab 2 is selected here. That fires onTabSelected,
            // which sets the current item to the page already showing, so the two listeners do not
            // keep calling each other.
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) tab.select();
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions and page indices match one to one, so a tab's position can be used as the
        // page index directly.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
