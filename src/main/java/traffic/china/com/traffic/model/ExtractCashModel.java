/*
 * Declares one call that starts a cash extraction for a user, an account and a count.
 */
package traffic.china.com.traffic.model;

public interface ExtractCashModel {
    void onExtractionCash(String requestCode, String userId, String account, String count);
}
