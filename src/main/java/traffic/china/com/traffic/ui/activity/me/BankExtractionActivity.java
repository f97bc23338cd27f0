/*
 * Shows the bank withdrawal screen as a tabbed pager whose pages the presenter supplies through
 * initializePagerViews. The presenter gets this activity as both context and view. The balance
 * passed in by BankHomeActivity is kept in available. After a successful withdrawal, the screen
 * posts the amount as a subtract event on the default EventBus, which lowers the balance
 * BankHomeActivity shows, and then closes.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.mitano.traffic.library.widgets.XViewPager;

import de.greenrobot.event.EventBus;

import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.presenter.BankExtractionPresenter;
import traffic.china.com.traffic.presenter.impl.BankExtractionPresenterImpl;
import traffic.china.com.traffic.ui.adapter.BankRechargePagerAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.BankExtractionView;

public class BankExtractionActivity extends BaseActivity implements BankExtractionView ,View.OnClickListener{
    /**
     * Bundle key under which BankHomeActivity passes its running balance as a float.
     */
    public static final String AVAILABLE = "available";
    @InjectView(R.id.fragment_images_pager)
    XViewPager mViewPager;
    @InjectView(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    /**
     * Balance open for withdrawal; it stays 0 when the extra is missing, since Bundle.getFloat
     * defaults to 0.
     */
    public float available = 0;
    BankExtractionPresenter presenter = null;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myself_activty_extract;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.myself_bank_extract));
        presenter = new BankExtractionPresenterImpl(this, this);
        presenter.initialized();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        available = extras.getFloat(AVAILABLE);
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
    public void onClick(View v) {

    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public String getUserId_2() {
        return getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public String getExtractionNum() {
        return null;
    }

    @Override
    public void onExtractionSucc(float extractionNum) {
        showToast("提现成功");
        // EVENT_CODE_SUB tells BankHomeActivity to subtract extractionNum from its running
        // balance. For example, a balance of 500 with 120 withdrawn leaves 380.
        EventCenter<Float> eventCenter = new EventCenter<>(BankHomeActivity.EVENT_CODE_SUB,extractionNum);
        EventBus.getDefault().post(eventCenter);
        // Closing after the post returns the user to the screen that started this one.
        finish();
    }

    @Override
    public void initializePagerViews(List<FragmentEntity> fragmentListData) {
        // A null or empty list leaves the pager without an adapter and the tabs unbound.
        if (fragmentListData != null && !fragmentListData.isEmpty()) {
            // The offscreen limit equals the page count, so with 3 pages every page stays alive
            // while swiping instead of being rebuilt.
            mViewPager.setOffscreenPageLimit(fragmentListData.size());
            // The adapter is set before the tabs are bound because SmartTabLayout builds its tabs
            // from the pager's adapter when setViewPager is called.
            mViewPager.setAdapter(new BankRechargePagerAdapter(getSupportFragmentManager(), fragmentListData));

            // Bind the tabs to the ViewPager
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }
}
