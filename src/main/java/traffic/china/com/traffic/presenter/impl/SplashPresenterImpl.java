/*
 * Runs the splash screen's startup: it applies locally stored settings at once, asks the server
 * for fresh settings, and, when credentials are saved, auto-logs in before telling the view the
 * network work is done. SplashModelImpl replies through onSuccess with a tag telling settings
 * apart from login. readyGo then picks the guide or the home page from the view's first-run flag.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.bean.ResponseLoginEntity;
import traffic.china.com.traffic.bean.ResponseSettingEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.SplashModel;
import traffic.china.com.traffic.model.impl.SplashModelImpl;
import traffic.china.com.traffic.presenter.SplashPresenter;
import traffic.china.com.traffic.view.SplashView;

public class SplashPresenterImpl implements SplashPresenter, BaseMultiLoadedListener<Object> {

    Context context = null;
    SplashView splashView = null;
    SplashModel splashModel = null;

    public SplashPresenterImpl(Context context, SplashView splashView){
        this.context = context;
        this.splashView = splashView;
        splashModel = new SplashModelImpl(context, this);
    }

    @Override
    public void initialized() {
        // Local settings are applied before the remote request, so the view has values even if the
        // server never answers.
        splashView.saveSettingInfo(splashModel.getLocalSetting());
        splashModel.getSetting(splashView.getTAG());
        String user = splashView.getSavedUser();
        String pwd = splashView.getSavedPwd();
        // With no saved credentials, no login is attempted and the view is told at once that the
        // network work is complete.
        if (CommonUtils.isEmpty(user) || CommonUtils.isEmpty(pwd))
            splashView.netWorkComplete();
        else
            splashModel.autoLogin(splashView.getTAG(), user, pwd);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // After auto-login, netWorkComplete is called whether the login succeeded or not; a
        // GET_SETTING reply does not call it.
        if (event_tag == SplashModelImpl.AUTO_LOGIN){
            ResponseLoginEntity response = (ResponseLoginEntity) data;
            if (response.isSuccess())
                splashView.autoLoginSucc(response.getData());
            else
                splashView.showError("自动登录失败，请重新登录");
            splashView.netWorkComplete();
        }else if (event_tag == SplashModelImpl.GET_SETTING){
            ResponseSettingEntity response = (ResponseSettingEntity) data;
            // The server's settings body replaces the local settings applied in initialized().
            splashView.saveSettingInfo(response.getBody());
        }
    }

    @Override
    public void onError(String msg) {
        // Only shows the message; netWorkComplete is not called on this path.
        splashView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        splashView.showError(msg);
        // Calls netWorkComplete after the error so the splash can still move on.
        splashView.netWorkComplete();
    }

    @Override
    public void readyGo() {
        if (splashView.isFirstIn()){
            splashView.navigateToGuidePage();
        }else{
            splashView.navigateToHomePage();
        }
    }
}
