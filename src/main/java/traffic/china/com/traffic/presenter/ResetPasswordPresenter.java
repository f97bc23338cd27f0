/*
 * Declares requesting a verification code and submitting the reset through retsetPsw.
 */
package traffic.china.com.traffic.presenter;

/**
 * 重置密码presenter
 */
public interface ResetPasswordPresenter {

    void getVerification();

    void retsetPsw();
}
