/*
 * Declares one no-argument action that starts the traffic recharge.
 */
package traffic.china.com.traffic.presenter;

/**
 * 银行入口充值流量
 */
public interface BankRechargeTrafficPresenter {
    void onRechargeTraffic();
}
