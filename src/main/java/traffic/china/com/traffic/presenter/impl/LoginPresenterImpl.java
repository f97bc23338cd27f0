/*
 * Runs the login screen. login() validates input, shows loading and passes the user id and
 * password to the model, which reports back to this presenter. Success hands the returned login
 * data to the view. A failed response shows its info after Unicode decoding, a network error shows
 * its message, and an exception shows a fixed message instead. The other two actions only trigger
 * navigation.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.bean.ResponseLoginEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.LoginModel;
import traffic.china.com.traffic.model.impl.LoginModelImpl;
import traffic.china.com.traffic.presenter.LoginPresenter;
import traffic.china.com.traffic.view.LoginView;

public class LoginPresenterImpl implements LoginPresenter,BaseSingleLoadedListener<ResponseLoginEntity> {
    Context mContext = null;
    LoginView mLoginView = null;
    LoginModel mLoginModel = null;

    public LoginPresenterImpl(Context context,LoginView loginView){
        mContext = context;
        mLoginView = loginView;
        mLoginModel = new LoginModelImpl(this);
    }

    @Override
    public void login() {
        // If the view's check fails, nothing is sent and no loading is shown.
        if (mLoginView.checkInput()){
            mLoginView.showLoading(null);
            mLoginModel.login(mLoginView.getTAG(),mLoginView.getUserId_2(),mLoginView.getPassword());
        }
    }

    @Override
    public void forgetPwd() {
        mLoginView.navigateToForgetPwd();
    }

    @Override
    public void goRegister() {
        mLoginView.navigateToRegister();
    }

    @Override
    public void onSuccess(ResponseLoginEntity data) {
        Log.i("test",data+"131241");
        mLoginView.hideLoading();
        if(data.isSuccess()){
            mLoginView.loginSuccess(data.getData());
            Log.i("test","131241");
        }else{
            // Server info text is decoded with CommonUtils.decodeUnicodeStr, unlike the error
            // path, which shows msg unchanged.
            mLoginView.showError(CommonUtils.decodeUnicodeStr(data.getInfo()));
        }
    }

    @Override
    public void onError(String msg) {
        mLoginView.hideLoading();
        mLoginView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mLoginView.hideLoading();
        // The exception's own message is discarded in favour of a fixed text.
        mLoginView.showError("网络异常");
    }
}
