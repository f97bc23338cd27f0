/*
 * Invite screen contract: gives a user id and displays the invite code, the invite count and the
 * showEranFlow value, all as strings.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface InviteFriendView extends BaseView {
    String getUserId_2();
    void showInviteCode(String inviteCode);
    void showInviteNum(String inviteNum);
    void showEranFlow(String eranFlow);
}
