/*
 * Shows the bank recharge screen as a tabbed pager. The presenter gets this activity as both
 * context and view, and supplies the page list through initializePagerViews. The screen reads no
 * extras, handles no events and keeps no balance of its own.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;

import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.mitano.traffic.library.widgets.XViewPager;

import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.presenter.Presenter;
import traffic.china.com.traffic.presenter.impl.BankRechargePresenterImpl;
import traffic.china.com.traffic.ui.adapter.BankRechargePagerAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.BankRechargeView;

public class BankRechargeActivity extends BaseActivity implements BankRechargeView {
    @InjectView(R.id.fragment_images_pager)
    XViewPager mViewPager;
    @InjectView(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    /**
     * Held through the general Presenter type, since only initialized is called on it.
     */
    Presenter meBankRechargePresenter = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myself_activity_bank_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.myself_bank_recharge));
        meBankRechargePresenter = new BankRechargePresenterImpl(this,this);
        meBankRechargePresenter.initialized();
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
        return true;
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void initializePagerViews(List<FragmentEntity> fragmentList) {
        // A null or empty list leaves the pager without an adapter and the tabs unbound.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            // Using the page count as the offscreen limit keeps every tab's fragment alive; for
            // example, with 2 tabs both stay loaded.
            mViewPager.setOffscreenPageLimit(fragmentList.size());
            // The adapter must be set before SmartTabLayout.setViewPager, which reads the pages
            // from it to build the tabs.
            mViewPager.setAdapter(new BankRechargePagerAdapter(getSupportFragmentManager(), fragmentList));

            // Bind the tabs to the ViewPager
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }
}
