/*
 * Opens no screen of its own. initViewsAndEvents sets the bar, starts RedPacketCreateActivity
 * through readyGo and finishes at once, so the remaining BaseActivity hooks are left empty or
 * return false or null.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.os.Bundle;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.activity.me.RedPacketCreateActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 * 首页发红包：hands straight on to the same send screen as the personal red packet button, with the
 * same package type "0", and closes itself.
 */
public class SendRedbagActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_send_redbag;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.myself_redbag_send));
        Bundle bundle = new Bundle();
        // The company screen puts 1 under this same PACKAGE_TYPE key, so the two entry points
        // differ only in this value.
        bundle.putString(RedPacketCreateActivity.PACKAGE_TYPE, "0");
        readyGo(RedPacketCreateActivity.class, bundle);
        // finish comes right after readyGo, so pressing back on the send screen skips this
        // activity and returns to the one below it.
        finish();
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
