package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 * 联系我们. The home banner opens it without a login, so the hotline (which only the logged-in
 * user entity carries) is shown only when there is a user.
 */
public class ContactUsActivity extends BaseActivity {

    @InjectView(R.id.contact_us_phone)
    TextView contactUsPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_contact_us_title));
        UserEntity user = getBaseApplication().getUserEntity();
        if (user != null) {
            contactUsPhone.setText("官方热线：" + user.getPhone());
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
