/*
 * Registration screen contract: reads the mobile, verification code, password twice and invite
 * code, starts a timer, and reports registration, a validation error, or an auto-login UserEntity.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface RegisterView extends BaseView {
    String getMobile();
    boolean checkInput();
    void autoLoginSucc(UserEntity user);
    void regiterSuccess();
    void showValidationError();
    String getVerificationCode();
    String getPwd();
    String getPwdConfirm();
    String getInviteCode();
    void starTimer();
}
