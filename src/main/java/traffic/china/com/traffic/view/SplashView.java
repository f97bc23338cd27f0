/*
 * Splash screen contract: reports first launch and saved credentials, stores a SettingEntity,
 * takes an auto-login UserEntity, signals network completion, and opens the guide or home page.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.bean.SettingEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface SplashView extends BaseView {
    boolean isFirstIn();
    void autoLoginSucc(UserEntity user);
    void saveSettingInfo(SettingEntity setting);
    void navigateToGuidePage();
    void navigateToHomePage();
    String getSavedUser();
    String getSavedPwd();
    void netWorkComplete();
}
