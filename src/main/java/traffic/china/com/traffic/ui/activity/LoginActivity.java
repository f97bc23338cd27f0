/*
 * Provides the login screen as the view for LoginPresenterImpl: clicks are passed to the
 * presenter, and the presenter reads input and reports results back through the LoginView methods.
 * On success it saves the entered username and password through SharedPreUtil, gives the returned
 * user to the application object, writes the user's take rate into its own preferences file, and
 * closes. Register and forgot-password clicks lead to their own screens.
 */
package traffic.china.com.traffic.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.presenter.LoginPresenter;
import traffic.china.com.traffic.presenter.impl.LoginPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.view.LoginView;

public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener{

    @InjectView(R.id.login_register)
    TextView loginRegister;
    @InjectView(R.id.login_username)
    EditText loginUsername;
    @InjectView(R.id.login_password)
    EditText loginPassword;
    @InjectView(R.id.login_forgetPassword)
    TextView loginForgetPassword;
    @InjectView(R.id.login_btn)
    Button loginBtn;

    /**
     * Set in initViewsAndEvents and written only in loginSuccess, so it must be set before any
     * login result arrives.
     */
    private SharedPreferences sp;

    LoginPresenter presenter = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Click listeners are attached before the presenter exists, so the presenter must be
        // created before any click can be handled.
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.login_title));
        loginRegister.setOnClickListener(this);
        loginForgetPassword.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        presenter = new LoginPresenterImpl(this, this);
        // A separate private preferences file named "take_rate", not the store used by
        // SharedPreUtil.
        sp = getSharedPreferences("take_rate", Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()){
            case R.id.login_forgetPassword:
                presenter.forgetPwd();
                break;
            case R.id.login_register:
                presenter.goRegister();
                break;
            case R.id.login_btn:
                presenter.login();
                break;
        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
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
    public boolean checkInput() {
        boolean check = false;
        // Username is checked first; only one field's error is shown at a time, and the result is
        // true only when both are non-empty.
        if (CommonUtils.isEmpty(loginUsername.getText().toString()))
            loginUsername.setError("输入为空");
        else if (CommonUtils.isEmpty(loginPassword.getText().toString()))
                loginPassword.setError("输入为空");
        else
            check = true;
        return check;
    }

    @Override
    public String getUserId_2() {
        // Returns the raw field text, without trimming.
        return loginUsername.getText().toString();
    }

    @Override
    public String getPassword() {
        return loginPassword.getText().toString();
    }

    @Override
    public void loginSuccess(UserEntity userEntity) {

        // Credentials are read again from the fields here, not from userEntity.
        SharedPreUtil.getInstance().setMapByKey(this, "user_id", loginUsername.getText().toString());
        SharedPreUtil.getInstance().setMapByKey(this, "user_pwd", loginPassword.getText().toString());
        // Stored on the application object so other screens can reach the logged-in user.
        getBaseApplication().setUserEntity(userEntity);
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString("take_rate", userEntity.getTakerate());
        // commit writes synchronously, so the take rate is saved before finish runs.
        editor.commit();
        showToast("登录成功");
        finish();
    }

    @Override
    public void showPwdError() {
        // Only a toast; the fields keep their contents.
        showToast("登录失败");
    }

    @Override
    public void navigateToRegister() {
        // Uses readyGoThenKill, while the forgot-password path below uses readyGo.
        readyGoThenKill(RegisterActivity.class);
    }

    @Override
    public void navigateToForgetPwd() {
        readyGo(ResetPasswordActivity.class);
    }
}
