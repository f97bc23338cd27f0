/*
 * Static page for the red packet rules: activity_redbag_rule is the content, and
 * initViewsAndEvents only shows the back button and sets the title from screen_redbag_rule_title.
 * It reads no extras, handles no events and ignores network changes. Its style hooks all return
 * false, and no transition mode is given.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 * 红包规则：the red packet rules, as plain text.
 */
public class RedbagRuleActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_redbag_rule;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_redbag_rule_title));
    }

    /**
     * Empty: nothing is taken from the launching intent.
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
