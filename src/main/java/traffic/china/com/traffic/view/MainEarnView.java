/*
 * Earn tab contract: exposes the user id and opens the score, login, share, and company or
 * personal agent screens.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface MainEarnView extends BaseView {
    void navigateToScore();
    void navigateToLogin();
    void navigateToShare();
    void navigateToAgentCompany();
    void navigateToAgentPersonal();
    String getUserId();
}
