/*
 * Profile tab contract: shows a MeEntiy, has a no-argument showError besides BaseView's message
 * version, gives the user id, and opens login, extraction, red bag, bank, history, settings and
 * contact screens.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.bean.MeEntiy;
import traffic.china.com.traffic.view.base.BaseView;

public  interface MainMeView extends BaseView {
    void navigateToLogin();
    void navigateToextractasset();
    void navigateToRedbag();
    void navigateToBank();
    void navigateToHistory();
    void navigateToSetting();
    void navigateToContactus();
    String getUserId();
    void showUserInfo(MeEntiy meData);
    void showError();

}
