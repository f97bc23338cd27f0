/*
 * Flow extraction screen contract: reads a mobile number and package size, fills a package list,
 * shows the operator type and local and nationwide money as doubles, and confirms success.
 */
package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface ExtractFlowView extends BaseView {
    String getMoblie();
    String getExtractPackageSize();
    void initData(List<PackageEntity> packageList);
    void hideView();
    void showTip();
    void showOperatorType(String operatorType);
    void showLocalityFlowMoney(double localityFlowMoney);
    void showNationwideFlowMoney(double nationwideFlowMoney);
    boolean checkInput();
    void showSuccess();
}
