/*
 * Declares one call that loads bank home data for a user, tagged by a request code.
 */
package traffic.china.com.traffic.model;

public interface BankHomeModel {
    void loadData(String requestCode, String userId);
}
