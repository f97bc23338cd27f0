/*
 * Confirmation screen for a paid red packet. It shows its layout with a back button and the
 * myself_redbag title. Its single button leads on to RedDetailActivity through readyGoThenKill.
 * The activity is the click listener itself and tells views apart by id. The remaining base-class
 * hooks are empty or return false or null, so the screen takes no extras and has no event or
 * network handling.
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
 * 红包支付完成：RechargeCompleteActivity opens it after a red packet has been paid. From here the
 * user goes on to the red packet list, where each packet can be shared.
 */
public class RedbagPayComplete extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.redbag_pay_complete_btn)
    Button redbagPayCompleteBtn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_redbag_pay_complete;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.myself_redbag));
        // The activity itself is the listener, so every click on the button arrives in onClick
        // below.
        redbagPayCompleteBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the complete button is registered, so that case is the one reached; any other id
        // would match no case and do nothing.
        switch (v.getId()) {
            case R.id.redbag_pay_complete_btn:
                readyGoThenKill(RedDetailActivity.class);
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
