/*
 * Keeps a RadioGroup of tab buttons and an XViewPager of three fragments in step: checking a
 * button shows its page, and selecting a page checks its button. All wiring happens once in
 * initTabHost. The other BaseActivity hooks do nothing or return false or null.
 */
package traffic.china.com.traffic.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.ui.adapter.BankRechargePagerAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.ui.fragment.MainEarnFragment;
import traffic.china.com.traffic.ui.fragment.MainHomeFragment;
import traffic.china.com.traffic.ui.fragment.MainMeFragment;
import traffic.china.com.traffic.view.MainView;

/**
 * 主页面：首页、赚流量、我的 three tabs. The pages sit in a fragment pager, which gives each tab
 * fragment the user-visible hints its lazy loading waits for.
 */
public class MainActivity extends BaseActivity implements MainView,
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Button id for each page index. The order must match the order in which initTabHost adds the
     * fragments, or a tab would show the wrong page.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_earn, R.id.main_tab_me};

    @InjectView(R.id.main_pager)
    XViewPager mViewPager;
    @InjectView(R.id.main_tab_group)
    RadioGroup mTabGroup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        initTabHost();
    }

    @Override
    public void initTabHost() {
        List<FragmentEntity> fragmentList = new ArrayList<FragmentEntity>();
        fragmentList.add(new FragmentEntity(getString(R.string.home_page), new MainHomeFragment()));
        fragmentList.add(new FragmentEntity(getString(R.string.earn_page), new MainEarnFragment()));
        fragmentList.add(new FragmentEntity(getString(R.string.my_page), new MainMeFragment()));
        // Keeps all three tabs alive, so switching tabs never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new BankRechargePagerAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        mTabGroup.setOnCheckedChangeListener(this);
        // The listener is attached before this check, so checking the first button runs
        // onCheckedChanged and moves the pager to page 0 without animation.
        mTabGroup.check(TAB_IDS[0]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the page index of the checked button. For example, main_tab_earn sits at index 1
        // and shows the second fragment; an id not in TAB_IDS changes nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                mViewPager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Checks the matching button after a swipe. That fires onCheckedChanged, which only asks
        // the pager for the page it is already on, so the two listeners do not keep bouncing.
        mTabGroup.check(TAB_IDS[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This screen takes no extras, events or network changes, so these hooks are left empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
