/*
 * Activity list screen contract: toggles a progress indicator, replaces its list with given
 * entities, or opens one entity's detail.
 */
package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface ActivesView extends BaseView {
    /**
     * This no-argument overload is separate from BaseView's showLoading(String); hideLoading below
     * matches BaseView's signature.
     */
    void showLoading();
    void hideLoading();
    void navigateToActivityDetail(ActivityEntity activity);
    void refreshListData(List<ActivityEntity> activityList);
}
