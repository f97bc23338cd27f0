/*
 * Bank home screen contract: gives the user id, fills itself from a BankEntity, and opens the
 * recharge or extraction screens.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.bean.BankEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface BankHomeView extends BaseView {
    String getUserId_2();
    void initData(BankEntity bank);
    void navigateToBankRecharge();
    void navigateToExtraction();
}
