/*
 * Declares a single no-argument, void call that loads the data.
 */
package traffic.china.com.traffic.presenter;

/**
 * 邀请好友presenter
 */
public interface InviteFriendPresenter {
    void loadData();
}
