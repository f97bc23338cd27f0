/*
 * Declares the login action plus navigation to registration and password recovery.
 */
package traffic.china.com.traffic.presenter;

/**
 * 登录
 */
public interface LoginPresenter {

    void login();

    void goRegister();

    void forgetPwd();
}
