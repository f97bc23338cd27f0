package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.RechargeBackEntivity;
import traffic.china.com.traffic.view.base.BaseView;

/**
 * Screen contract for online recharge; money values are shown as doubles but read back as strings,
 * and navigateToPay receives the package size, price and order number.
 */
public interface RechargeOnlineView extends BaseView {
    String getMoblie();
    String getPackageSize();
    String getUserId_2();
    void initData(List<PackageEntity> packageList);
    void hideView();
    void showOriginalPrice(String originalPrice);
    void showOperatorType(String operatorType);
    void showLocalityFlowMoney(double localityFlowMoney);
    void showNationwideFlowMoney(double nationwideFlowMoney);
    String getLocalityFlowMoney();
    String getNationwideFlowMoney();
    void showFlowRedbagMoney(double flowRedbagMoney);
    String getFlowRedbagMoney();
    String getFlowBagId(PackageEntity packageEntity);
    String backSuccess(RechargeBackEntivity entivity);
    boolean checkInput();
    void navigateToPay(String packageSize,String price,String orderNum);
}
