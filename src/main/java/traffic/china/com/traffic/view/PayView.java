/*
 * Payment screen contract: gives the pay type, amount, subject, detail and order number, starts a
 * timer, and reports success or failure per int pay type.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface PayView extends BaseView {
    int getPayType();
    String getPayMoney();
    String getSubject();
    String getDetail();
    String getorderNum();
    void paySuccess(int paytype);
    void payFailed(int paytype,String msg );
    void starTimer();
}
