/*
 * Extends Presenter with an action to perform payment and a hide call.
 */
package traffic.china.com.traffic.presenter;

/**
 * 处理支付
 */
public interface PayPresenter extends Presenter{

    void doPay();

    void hide();
}
