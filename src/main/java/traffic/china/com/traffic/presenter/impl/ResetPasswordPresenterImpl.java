/*
 * Drives the password-reset screen: it validates input through the view, sends the reset request
 * to ResetPasswordModelImpl, and maps the returned status code to success or to a specific error
 * message. It receives replies through the single-result listener it passes to the model.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ResetPasswordModel;
import traffic.china.com.traffic.model.impl.ResetPasswordModelImpl;
import traffic.china.com.traffic.presenter.ResetPasswordPresenter;
import traffic.china.com.traffic.view.ResetPasswordView;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter, BaseSingleLoadedListener<BaseEntity>{

    Context context = null;
    ResetPasswordView resetPasswordView = null;
    ResetPasswordModel resetPasswordModel = null;

    public ResetPasswordPresenterImpl(Context context, ResetPasswordView resetPasswordView){
        this.context = context;
        this.resetPasswordView = resetPasswordView;
        // Unlike the other presenters, the model is built without the context; it only receives
        // this listener.
        resetPasswordModel = new ResetPasswordModelImpl(this);
    }

    @Override
    public void onSuccess(BaseEntity data) {
        // Hidden first, so the indicator clears for every status, including ones not handled
        // below.
        resetPasswordView.hideLoading();
        // Status 1 means success, -1 a password-length error, -2 a failed change and 0 a wrong
        // verification code; any other value hides the loading and shows nothing.
        if (data.getStatus() == 1)
            resetPasswordView.resetSuccess();
        if (data.getStatus() == -1)
            resetPasswordView.showError("密码长度6-15位");
        if (data.getStatus() == -2)
            resetPasswordView.showError("密码修改错误");
        if (data.getStatus() == 0)
            resetPasswordView.showError("验证码错误");
    }

    @Override
    public void onError(String msg) {
        resetPasswordView.hideLoading();
        // Here the model's message is shown as it stands, not replaced by fixed text.
        resetPasswordView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        resetPasswordView.hideLoading();
        resetPasswordView.showError(msg);
    }

    @Override
    public void getVerification() {
        resetPasswordView.starTimer();
    }

    @Override
    public void retsetPsw() {
        // Nothing is sent when checkInput returns false.
        if (resetPasswordView.checkInput()){
            resetPasswordView.showLoading(null);
            resetPasswordModel.reset(resetPasswordView.getTAG(), resetPasswordView.getMobile(), resetPasswordView.getNewPsd(), resetPasswordView.getVerificationCode());
        }
    }
}
