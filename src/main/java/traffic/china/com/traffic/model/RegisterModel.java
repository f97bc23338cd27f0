/*
 * Registers a mobile with a password and an invite code, and logs in automatically with a mobile
 * and password.
 */
package traffic.china.com.traffic.model;

public interface RegisterModel {
    public void register(String requestTag, String mobile, String password, String inviteCode);
    public void autoLogin(String requestTag, String mobile,String pwd);
}
