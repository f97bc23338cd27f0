/*
 * Recharge history screen contract: gives the user id, replaces its list with history entities,
 * and ends a refresh.
 */
package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.HistoryEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface RechargeHistoryView extends BaseView {
    String getUserId_2();
    void refreshData(List<HistoryEntity> historyList);
    void onRefreshComplete();
}
