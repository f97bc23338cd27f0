/*
 * Declares one no-argument action that starts the cash recharge.
 */
package traffic.china.com.traffic.presenter;

/**
 * 银行入口充值现金
 */
public interface BankRechargeCashPresenter {
    void onRechargeCash();
}
