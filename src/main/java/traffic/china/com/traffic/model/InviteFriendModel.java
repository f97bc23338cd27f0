/*
 * Declares one call that loads a user's personal information, tagged by a request code.
 */
package traffic.china.com.traffic.model;

public interface InviteFriendModel {
    void  loadPersonalInfo(String requestCode,String userId);
}
