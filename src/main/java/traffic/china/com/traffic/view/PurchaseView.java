/*
 * Purchase screen contract: checks the mobile number input, then opens payment.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface PurchaseView extends BaseView {
    String getMobile();
    boolean checkInput();
    void navigateToPay();
}
