/*
 * Shows the company agent screen by placing a CompanyAgentFragment into the layout's container.
 * The activity only sets the bar and hosts the fragment, and every other BaseActivity hook is
 * empty or returns false or null.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.os.Bundle;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.ui.fragment.CompanyAgentFragment;

/**
 * 企业代理：holds the company agent form (CompanyAgentFragment).
 */
public class ContactWeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_we;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_contact_we_title));
        // replace removes whatever fragment the container already holds before adding the new one.
        // commit runs the transaction asynchronously, so the fragment's views appear after this
        // method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contact_we_container, new CompanyAgentFragment())
                .commit();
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
