/*
 * Supplies the pages of the song chooser: page 0 is the file browser, page 1 the recent songs and
 * page 2 the all-songs list. The number of pages is fixed by the caller. Each fragment is created
 * on first request and kept in a field, so later requests for the same position return that same
 * instance.
 */
package cn.welnonex.guitargtp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuitarPager extends FragmentStatePagerAdapter {

    /**
     * Number of pages reported to the pager; the activity passes its tab count.
     */
    private int pageCount;
    private GuitarFrgFileBrowser fileBrowserFragment;
    private GuitarFrgAllSongs allSongsFragment;
    private GuitarFrgRecentSongs recentSongsFragment;

    public GuitarPager(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // each page's fragment is created once and reused
        Fragment fragment = null;
        switch (position) {
            case 0:
                if (fileBrowserFragment == null)
                    fileBrowserFragment = new GuitarFrgFileBrowser();
                fragment = fileBrowserFragment;
                break;
            case 1:
                if (recentSongsFragment == null)
                    recentSongsFragment = new GuitarFrgRecentSongs();
                fragment = recentSongsFragment;
                break;
            case 2:
                if (allSongsFragment == null)
                    allSongsFragment = new GuitarFrgAllSongs();
                fragment = allSongsFragment;
                break;
            // Any other position yields null.
            default:
                break;
        }
        return fragment;

    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
