/*
 * Declares registration, requesting a verification code, and switching to login.
 */
package traffic.china.com.traffic.presenter;

/**
 * 注册presenter
 */
public interface RegisterPresenter {

    void register();

    void getVerification();

    void goLogin();
}
