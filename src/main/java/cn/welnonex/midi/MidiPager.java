/*
 * Supplies the chooser's fragments by tab position; the pager asks for positions below the count
 * the caller passes in.
 */
package cn.welnonex.midi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The song chooser's pages, in the order of its tabs: all songs, recent songs, file browser.
 */
public class MidiPager extends FragmentStatePagerAdapter {

    private int pageCount;

    public MidiPager(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; only positions 0 to 2 have a page.
        switch (position) {
            case 0:
                return new UiFrgAllSongs();
            case 1:
                return new UiFrgRecentSongs();
            case 2:
                return new UiFrgFileBrowser();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
