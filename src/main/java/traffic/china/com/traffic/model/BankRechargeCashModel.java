/*
 * Declares one call that starts a cash recharge request for a user and a money amount.
 */
package traffic.china.com.traffic.model;

public interface BankRechargeCashModel {
    void onBankRechargeCash(String requestCode, String userId, String money);
}
