/*
 * Handles the registration screen's actions: it checks input through the view, sends register and
 * auto-login requests to RegisterModelImpl, and turns the tagged replies into view updates. The
 * presenter builds its own model and passes itself in as the listener, so every reply comes back
 * through onSuccess, onError or onException. Each request shows the loading indicator first, and
 * each reply path hides it before anything else.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.bean.ResponseLoginEntity;
import traffic.china.com.traffic.bean.ResponseRegisterEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RegisterModel;
import traffic.china.com.traffic.model.impl.RegisterModelImpl;
import traffic.china.com.traffic.presenter.RegisterPresenter;
import traffic.china.com.traffic.view.RegisterView;

public class RegisterPresenterImpl implements RegisterPresenter, BaseMultiLoadedListener<Object>{

    Context context = null;
    RegisterView registerView = null;
    RegisterModel registerModel = null;

    public RegisterPresenterImpl(Context context, RegisterView registerView){
        this.context = context;
        this.registerView = registerView;
        // The model gets this presenter as its callback, so the model's replies arrive in the
        // listener methods below.
        registerModel = new RegisterModelImpl(context, this);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Hidden before checking the tag, so the indicator clears even when a reply has an unknown
        // tag.
        registerView.hideLoading();
        // 1: register result
        if (event_tag == RegisterModelImpl.REGISTER){
            // The cast depends on the tag, because the model reports a register reply as
            // ResponseRegisterEntity and an auto-login reply as ResponseLoginEntity; a wrong
            // pairing would throw ClassCastException.
            ResponseRegisterEntity registerEntity = (ResponseRegisterEntity) data;
            if (registerEntity.isSuccess())
                registerView.regiterSuccess();
            else
                registerView.showError(registerEntity.getInfo());
        }
        // 0: auto login result
        if (event_tag == RegisterModelImpl.AUTO_LOGIN){
            ResponseLoginEntity response = (ResponseLoginEntity) data;
            if (response.isSuccess())
                registerView.autoLoginSucc(response.getData());
            else
                registerView.showError("自动登录失败，请重新登录");
        }
    }

    @Override
    public void onError(String msg) {
        registerView.hideLoading();
        // The model's message is ignored; the user always sees the same fixed network-error text.
        registerView.showError("网络异常");
    }

    @Override
    public void onException(String msg) {
        registerView.hideLoading();
        registerView.showError("网络异常");
    }

    @Override
    public void getVerification() {
        // Only starts the view's countdown; no request is sent from here.
        registerView.starTimer();
    }

    @Override
    public void register() {
        // If checkInput fails, no loading is shown and no request goes out; the view reports its
        // own input errors.
        if (registerView.checkInput()){
            registerView.showLoading(null);
            registerModel.register(registerView.getTAG(), registerView.getMobile(), registerView.getPwd(), registerView.getInviteCode());
        }
    }
    @Override
    public void goLogin(){
        String user = registerView.getMobile();
        String pwd = registerView.getPwd();
        // Needs both mobile and password to be non-empty; if either is empty the call does nothing
        // and shows no message.
        if (!CommonUtils.isEmpty(user) && !CommonUtils.isEmpty(pwd)){
            registerView.showLoading(null);
            registerModel.autoLogin(registerView.getTAG(), user, pwd);
        }
    }
}
