/*
 * Starts loading a user's info under a request tag, and separately returns a MeEntiy.
 */
package traffic.china.com.traffic.model;

import traffic.china.com.traffic.bean.MeEntiy;

public interface MainMeModel {
    public void loadUserInfo(String requestTag, String userId);
    MeEntiy getMeEntiy();
}
