/*
 * Traffic recharge screen contract; the traffic amount is read as a string, but onRechargeSucc
 * receives it as a float.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface BankRechargeTrafficView extends BaseView{
    String getTrafficNum();
    String getUserId();
    boolean checkInput();
    void onRechargeSucc(float trafficNum);

}
