/*
 * Platform recharge screen contract: reports an amount and an int platform code, then opens
 * navigateToWeiChatPay or navigateToAliPay.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface BankRechargePlatformView extends BaseView{
    String getRechargeNum();
    int getPlatForm();
    boolean checkInput();
    void navigateToWeiChatPay();
    void navigateToAliPay();

}
