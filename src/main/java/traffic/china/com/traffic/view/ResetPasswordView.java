/*
 * Password reset screen contract: reads the mobile, the new password twice and a verification
 * code, starts a timer, and reports success, failure or a validation error.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface ResetPasswordView extends BaseView {
    String getMobile();
    String getNewPsd();
    String getNewPsdConfirm();
    String getVerificationCode();
    boolean checkInput();
    void resetSuccess();
    void showValidationError();
    void resetFailed();
    void starTimer();
}
