/*
 * Loads package info for a mobile number, and uploads a chosen package id for a user and mobile.
 */
package traffic.china.com.traffic.model;

public interface RechargeOnlineModel {
    void loadPackegInfo(String requestCode, String mobile);
    void uploadPackegInfo(String requestCode, String userId,String mobile,String packageId);
}
