/*
 * Shows an explanation page whose only action is the next button. initViewsAndEvents sets the bar
 * and registers this activity as the button's click listener, and onClick opens
 * RedPacketCreateActivity. Unlike SendRedbagActivity, it does not call finish after readyGo. The
 * other hooks are empty or return false or null.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 * 企业发红包的第一页：tells what a company red packet is, then goes on to the same send screen as
 * the personal flow, marked with package type "1" (the personal flow passes "0").
 */
public class CompanySendRedFirstActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.company_send_red_next)
    Button companySendRedNext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_company_send_red_first;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_company_send_red_title));
        companySendRedNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the next button is given this listener, so the switch has a single case and any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.company_send_red_next:
                Bundle bundle = new Bundle();
                // Puts 1 under RedPacketCreateActivity.PACKAGE_TYPE, the key that
                // SendRedbagActivity fills with 0. That value is all that sets the two send paths
                // apart here.
                bundle.putString(RedPacketCreateActivity.PACKAGE_TYPE, "1");
                readyGo(RedPacketCreateActivity.class, bundle);
                break;
        }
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
