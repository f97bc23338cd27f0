/*
 * Special price screen contract: supplies a mobile number and user id, checks input, then shows a
 * received price entity.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.bean.ResponseSpecialPriceEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface AreaSpecialPriceView extends BaseView {
    String getMoblie();
    String getUserId_2();
    boolean checkInput();
    void showData(ResponseSpecialPriceEntity specialPrice);
}
