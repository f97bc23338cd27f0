/*
 * Declares its own setup step and the extraction action, without extending Presenter.
 */
package traffic.china.com.traffic.presenter;

/**
 * 银行入口提取资产
 */
public interface BankExtractionPresenter {

    void initialized();

    void extraction();
}
