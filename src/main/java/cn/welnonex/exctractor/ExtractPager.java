/*
 * Supplies the two extractor tabs to a view pager. The page count comes from the constructor, and
 * positions other than 0 and 1 get null.
 */
package cn.welnonex.exctractor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ExtractPager extends FragmentStatePagerAdapter {

    private ExtractTab1 tab1;
    private ExtractTab2 tab2;
    private int count;

    public ExtractPager(FragmentManager fm,int count) {
        super(fm);
        this.count =count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each tab is created on first request and the same instance is returned after
                // that.
                if (tab1 == null) {
                    tab1 = new ExtractTab1();
                }
                return tab1;
            case 1:
                if (tab2 == null) {
                    tab2 = new ExtractTab2();
                }
                return tab2;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
