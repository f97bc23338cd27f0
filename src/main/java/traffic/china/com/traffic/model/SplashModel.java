/*
 * Fetches settings from the network, returns a locally held SettingEntity, and logs in
 * automatically with a uid and a password.
 */
package traffic.china.com.traffic.model;

import traffic.china.com.traffic.bean.SettingEntity;

public interface SplashModel {
    public void getSetting(String requestCode);

    SettingEntity getLocalSetting();

    void autoLogin(String requestTag, String uid, String pwd);
}
