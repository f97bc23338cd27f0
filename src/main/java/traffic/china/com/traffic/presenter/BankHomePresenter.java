/*
 * Extends Presenter with handlers for the recharge and extraction buttons.
 */
package traffic.china.com.traffic.presenter;

/**
 * 银行入口
 */
public interface BankHomePresenter extends Presenter {

    void bankRechargeOnClick();

    void extractionOnClick();
}
