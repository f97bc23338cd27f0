/*
 * Declares one call that loads a user's history between a start time and an end time.
 */
package traffic.china.com.traffic.model;

public interface RechargeHistoryModel {
    void loadHistorys(String requestCode, String startTime, String endTime, String userId);
}
