/*
 * Declares one no-argument action that moves on to payment.
 */
package traffic.china.com.traffic.presenter;

/**
 * 代理商申购处理
 */
public interface PurchasePresenter {

    void goPay();
}
