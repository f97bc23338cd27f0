/*
 * Cash recharge screen contract; the amount is read as a string, but onRechargeSucc receives it as
 * a float.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface BankRechargeCashView extends BaseView{
    String getMoneyNum();
    String getUserId();
    boolean checkInput();
    void onRechargeSucc(float money);

}
