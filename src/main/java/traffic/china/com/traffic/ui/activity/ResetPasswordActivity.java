/*
 * Lets a user reset their password by mobile number. The screen collects the number, an SMS code
 * and the new password twice, and hands validation and submission to ResetPasswordPresenterImpl,
 * which reports back through the ResetPasswordView methods here. Tapping the send button asks the
 * presenter for a code and also posts the number to an SMS endpoint directly. A single-thread
 * scheduler lowers the shared nextTime counter every second and posts an event, and onEventComming
 * redraws the send button from that counter. On success the stored password is cleared and the
 * user moves on to LoginActivity.
 */
package traffic.china.com.traffic.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.presenter.impl.ResetPasswordPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.view.ResetPasswordView;

/**
 * 通过手机号重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView, View.OnClickListener {

    @InjectView(R.id.new_password)
    EditText newPassword;
    @InjectView(R.id.new_password_confirm)
    EditText newPasswordConfirm;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.register_username)
    EditText registerUsername;
    @InjectView(R.id.input_becode)
    EditText input_becode;

    @InjectView(R.id.reset_becode_send)
    Button reset_becode_send;

    ResetPasswordPresenterImpl presenter = null;

    /**
     * Tags countdown ticks on the event bus so onEventComming can tell them from other events;
     * SplashActivity uses 1000.
     */
    private final int EVENT_CODE = 1001;
    /**
     * A new scheduler is created on each starTimer call; it stays null until the first call, which
     * is why onDestroy checks it.
     */
    private ScheduledExecutorService scheduledExecutorService = null;
    /**
     * Seconds left on the resend countdown, written by the scheduler thread and read by
     * onEventComming.
     */
    private int nextTime = 0;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EVENT_CODE) {
            // Trace: starTimer sets 90 and the first tick runs at once, leaving 89, so the button
            // reads 89 S down to 2 S. The tick that leaves 1 falls into the else branch about 88
            // seconds after the start, which stops the scheduler and re-enables the button.
            if (nextTime > 1) {
                reset_becode_send.setText(nextTime + " S");
            } else {
                scheduledExecutorService.shutdown();
                reset_becode_send.setEnabled(true);
                reset_becode_send.setText("获取短信验证码");
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.password_reset));

        // The presenter gets this activity both as context and as its view, so its results come
        // back through the view methods below.
        presenter = new ResetPasswordPresenterImpl(this, this);
        reset_becode_send.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Watches the mobile field to cap it at 11 characters and to check the number once it is
        // complete.
        registerUsername.addTextChangedListener(new EditChangedListener());
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    public String getMobile() {
        return registerUsername.getText().toString();
    }

    @Override
    public String getNewPsd() {
        return newPassword.getText().toString();
    }

    @Override
    public String getNewPsdConfirm() {
        return newPasswordConfirm.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return input_becode.getText().toString();
    }

    /**
     * Disables the send button and starts a tick every second with no initial delay; each tick
     * lowers nextTime and posts EVENT_CODE.
     */
    @Override
    public void starTimer() {
        nextTime = 90;
        reset_becode_send.setEnabled(false);
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new SendEnableTask(), 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void showValidationError() {
        input_becode.setError("验证码错误");
    }

    /**
     * Checks the fields in a fixed order and marks only the first failure with an error before
     * returning false. True means the number and both passwords are filled, the passwords match
     * and a code was entered.
     */
    @Override
    public boolean checkInput() {
        if (CommonUtils.isEmpty(registerUsername.getText().toString())) {
            registerUsername.setError("不能为空");
        } else if (CommonUtils.isEmpty(newPassword.getText().toString())) {
            newPassword.setError("不能为空");
        } else if (CommonUtils.isEmpty(newPasswordConfirm.getText().toString())) {
            newPasswordConfirm.setError("不能为空");
        } else if (!newPasswordConfirm.getText().toString().equals(newPassword.getText().toString())) {
            newPasswordConfirm.setError("两次输入不一致");
        } else if (CommonUtils.isEmpty(input_becode.getText().toString())) {
            input_becode.setError("不能为空");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void resetSuccess() {
        showToast("重置成功");
        // Clears the in-app user and the entry stored under user_pwd, the same key SplashActivity
        // reads as the saved password.
        getBaseApplication().setUserEntity(null);
        SharedPreUtil.getInstance().clearMapStringByKey(this, "user_pwd");
        readyGoThenKill(LoginActivity.class);
    }

    @Override
    public void resetFailed() {
        showToast("请输入正确验证码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                presenter.retsetPsw();
                break;
            case R.id.reset_becode_send:

                // A code cannot be requested without a mobile number; the error is shown and
                // nothing is sent.
                if (CommonUtils.isEmpty(registerUsername.getText().toString())) {
                    registerUsername.setError("不能为空");
                } else {
                    // Asks the presenter for the code, then also posts the number to the SMS
                    // service directly.
                    presenter.getVerification();
                    retsetVerification();
                }
                break;
        }
    }

    /**
     * Sends the current mobile field as the "mobile" body parameter. A successful response is
     * ignored, and only a failed request is reported, with a toast.
     */
    private void retsetVerification() {
        String mobile = getMobile();
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://sms.service.example/app/yun/send", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {

            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络异常");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if one was ever started, so ticks do not keep posting after the
        // screen is gone.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * One countdown tick on the scheduler's thread; it only changes the counter and posts, leaving
     * the view updates to the event handler.
     */
    private class SendEnableTask implements Runnable {


        @Override
        public void run() {
            nextTime--;
            EventBus.getDefault().post(new EventCenter(EVENT_CODE));
        }
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Example: typing a 12th character makes the text 12 long, so its last character is
         * removed, the text is set back and the cursor moves to the end. At exactly 11 the number
         * is checked with CommonUtils.isMobile, and a valid number releases focus. Shorter input
         * is left alone.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String moblie = registerUsername.getText().toString();
            if (moblie.length() >= 11) {
                if (moblie.length() > 11) {
                    s.delete(moblie.length() - 1, moblie.length());
                    registerUsername.setText(s);
                    registerUsername.setSelection(s.length());
                } else {
                    if (CommonUtils.isEmpty(moblie) || !CommonUtils.isMobile(moblie)) {
                        registerUsername.setError("输入号码有误");
                    } else {
                        registerUsername.clearFocus();
                    }
                }
            }
        }
    }
}
