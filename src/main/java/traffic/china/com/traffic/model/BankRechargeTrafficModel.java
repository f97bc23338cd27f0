/*
 * Declares one call that starts a traffic recharge request for a user and a traffic amount.
 */
package traffic.china.com.traffic.model;

public interface BankRechargeTrafficModel {
    void onBankRechargeTraffic(String requestCode, String userId, String traffic);
}
