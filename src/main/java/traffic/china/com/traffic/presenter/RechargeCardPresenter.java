/*
 * Declares a single no-argument action that starts the recharge.
 */
package traffic.china.com.traffic.presenter;

/**
 * 充值开卡
 */
public interface RechargeCardPresenter {

    void onRecharge();
}
