/*
 * Declares one no-argument call that loads the recharge history.
 */
package traffic.china.com.traffic.presenter;

/**
 * 充值历史
 * */
public interface RechargeHistoryPresenter {

    void loadData();
}
