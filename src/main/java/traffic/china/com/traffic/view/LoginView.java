/*
 * Login screen contract: supplies credentials, validates them, and handles a UserEntity on
 * success, a password error, or register and forgot-password navigation.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface LoginView extends BaseView {
    String getUserId_2();
    String getPassword();
    boolean checkInput();
    void loginSuccess(UserEntity user);
    void navigateToRegister();
    void navigateToForgetPwd();
    void showPwdError();
}
