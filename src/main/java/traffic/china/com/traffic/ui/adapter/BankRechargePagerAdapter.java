/*
 * Feeds a ViewPager with fragments from a list of FragmentEntity. The fragment and tab title for
 * each position come from the entry at that index, and the page count is the list size. The list
 * is kept as given, not copied.
 */
package traffic.china.com.traffic.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import traffic.china.com.traffic.bean.FragmentEntity;

/**
 * Fragment pager for the tabbed screens: one page per FragmentEntity, its title is the tab text.
 */
public class BankRechargePagerAdapter extends FragmentPagerAdapter {

    private List<FragmentEntity> fragments = null;

    public BankRechargePagerAdapter(FragmentManager fm, List<FragmentEntity> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when the FragmentManager does not already hold
        // that page's fragment.
        return fragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
