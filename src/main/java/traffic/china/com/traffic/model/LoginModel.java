/*
 * Declares one call that starts a login with an account and password, tagged by a request tag.
 */
package traffic.china.com.traffic.model;

public interface LoginModel {
    public void login(String requestTag, String account, String password);

}
