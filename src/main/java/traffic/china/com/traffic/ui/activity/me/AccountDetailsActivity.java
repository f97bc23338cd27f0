/*
 * Lays out two fragments, recharge details then extraction details, in an XViewPager with a
 * SmartTabLayout as its tab strip. All setup is in initViewsAndEvents, which uses the same
 * BankRechargePagerAdapter as the main screen. The other BaseActivity hooks are empty or return
 * false or null.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.widgets.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.ui.adapter.BankRechargePagerAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.ui.fragment.ExtractDetailFragment;
import traffic.china.com.traffic.ui.fragment.RechargeDetailFragment;

/**
 * 账户明细：two tabs, the recharge log and the extraction log.
 */
public class AccountDetailsActivity extends BaseActivity {

    @InjectView(R.id.fragment_images_pager)
    XViewPager mViewPager;
    @InjectView(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_account_details_title));
        // List order is tab order: index 0 is recharge and index 1 is extraction, each with its
        // own title string.
        List<FragmentEntity> fragmentList = new ArrayList<FragmentEntity>();
        fragmentList.add(new FragmentEntity(getString(R.string.screen_account_details_recharge),
                new RechargeDetailFragment()));
        fragmentList.add(new FragmentEntity(getString(R.string.screen_account_details_extract),
                new ExtractDetailFragment()));
        // A limit of 2 with two pages keeps both fragments alive, so switching tabs never rebuilds
        // either one.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // The adapter must be set before the tab layout is bound below, because SmartTabLayout
        // builds its tabs from the pager's adapter when setViewPager is called.
        mViewPager.setAdapter(new BankRechargePagerAdapter(getSupportFragmentManager(), fragmentList));
        // Bind the tabs to the ViewPager
        mSmartTabLayout.setViewPager(mViewPager);
    }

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
