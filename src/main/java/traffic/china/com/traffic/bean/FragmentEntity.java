/*
 * Pairs a tab title with its fragment; both are set in the constructor and can be replaced through
 * the setters.
 */
package traffic.china.com.traffic.bean;

import android.support.v4.app.Fragment;

/**
 * 分页的一页：tab 标题和对应的 Fragment
 */
public class FragmentEntity {

    private String title;
    /**
     * Holds a direct reference to the fragment instance.
     */
    private Fragment fragment;

    public FragmentEntity(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
