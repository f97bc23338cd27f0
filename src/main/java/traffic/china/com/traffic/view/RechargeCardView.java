/*
 * Recharge card screen contract: reads a mobile number, card number and password, shows and
 * reports the phone and card operators, and can show a tip, a no-argument error, login or
 * completion.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface RechargeCardView extends BaseView {
    String getMobile();
    String getCardNo();
    String getCardPwd();
    boolean checkInput();
    String getUsesId();
    void showOperator(String operatorType);
    String getPhoneOperator();
    String getFlowCardOperator();
    void navigateToLogin();
    void showTip();
    void showError();
    void onRechargeComplete();
}
