package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.RedbagEntity;
import traffic.china.com.traffic.view.base.BaseView;

/**
 * Screen contract for creating red packets; showAllPrice takes the count, a traffic string and the
 * money total.
 */
public interface RedPacketCreateView extends BaseView {
    void initExpandListView(List<PackageEntity> packageList);
    void showAllPrice(int bagNum, String trafficNum, double money);
    void navigateToPay();
    String backSuccess(RedbagEntity entity);
}
