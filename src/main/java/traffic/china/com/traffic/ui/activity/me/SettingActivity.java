/*
 * Runs the settings screen. It shows the signed-in user's mobile number with a logout button, or a
 * tappable login entry when nobody is signed in. Taps on the login, password, update and version
 * rows all go through one onClick switch. Login is started for a result with request code 0, and
 * onActivityResult re-checks the application's user entity to switch the header to the signed-in
 * state without reopening the screen. Logout clears the user entity and the stored password key
 * before moving to the login screen.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.mitano.traffic.library.widgets.SwitchButton;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.ResetPasswordActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.utils.UpdateManager;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.myself_setting_btn_login)
    TextView btnLogin;
    @InjectView(R.id.setting_btn_logout)
    Button btnLogout;
    @InjectView(R.id.myself_setting_logo)
    CircleImageView myselfSettingLogo;
    @InjectView(R.id.myself_setting_r2)
    LinearLayout myselfSettingR2;
    @InjectView(R.id.setting_btn_location_switch)
    SwitchButton settingBtnLocationSwitch;
    @InjectView(R.id.setting_btn_location)
    RelativeLayout settingBtnLocation;
    @InjectView(R.id.setting_btn_getNews_switch)
    SwitchButton settingBtnGetNewsSwitch;
    @InjectView(R.id.setting_btn_getNews)
    RelativeLayout settingBtnGetNews;
    @InjectView(R.id.setting_btn_checkVersion)
    RelativeLayout settingBtnCheckVersion;
    @InjectView(R.id.reset_password)
    RelativeLayout reset_password;
    @InjectView(R.id.myself_setting_L1)
    LinearLayout myselfSettingL1;
    @InjectView(R.id.setting_btn_update)
    RelativeLayout settingBtnUpdate;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myself_activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.action_settings));
        // A missing user entity or an empty user id both count as signed out; only then does the
        // login entry get a click listener.
        if (getBaseApplication().getUserEntity() == null || CommonUtils.isEmpty(getBaseApplication().getUserEntity().getUserid())) {
            btnLogin.setOnClickListener(this);
        } else {
            // Signed in: the entry shows the mobile number and takes no clicks, and the logout
            // button is made visible and wired.
            btnLogin.setText(getBaseApplication().getUserEntity().getMobile());
            btnLogout.setVisibility(View.VISIBLE);
            btnLogout.setOnClickListener(this);
        }
        reset_password.setOnClickListener(this);
        settingBtnUpdate.setOnClickListener(this);
        settingBtnCheckVersion.setOnClickListener(this);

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_setting_btn_login:
                // Request code 0 is the one onActivityResult checks to refresh the header after
                // login.
                readyGoForResult(LoginActivity.class, 0);
                break;
            case R.id.setting_btn_checkVersion:
                readyGo(VersionProtocolActivity.class);
                break;
            case R.id.setting_btn_update:
                // A new UpdateManager bound to this activity is built on each tap.
                UpdateManager updateManager = new UpdateManager(this);
                updateManager.isUpdate();
                break;
            case R.id.reset_password:
                readyGo(ResetPasswordActivity.class);
                break;
            case R.id.setting_btn_logout:
                // The in-memory user is cleared first and the saved user_pwd entry removed, then
                // readyGoThenKill opens the login screen.
                getBaseApplication().setUserEntity(null);
                SharedPreUtil.getInstance().clearMapStringByKey(this, "user_pwd");
                readyGoThenKill(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 0 is acted on only if a user with a non-empty id now exists,
        // whatever resultCode says; a cancelled login leaves the header unchanged.
        if (requestCode == 0 && getBaseApplication().getUserEntity() != null && !CommonUtils.isEmpty(getBaseApplication().getUserEntity().getUserid())) {
            btnLogin.setText(getBaseApplication().getUserEntity().getMobile());
            // Removing the listener stops a tap on the mobile number from opening login again.
            btnLogin.setOnClickListener(null);
            btnLogout.setVisibility(View.VISIBLE);
            btnLogout.setOnClickListener(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
