/*
 * Home tab contract: refreshes the top activity list and the image news list separately, ends a
 * refresh, gives the user id, opens login, and starts or stops play.
 */
package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.bean.MainImageListEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface MainHomeView extends BaseView {
    void refreshActivityTop(List<ActivityEntity> activityList);
    void refreshNews(List<MainImageListEntity> mainImageList);
    void navigateToLogin();
    String getUserId();
    void onRefreshComplete();
    void startPlay();
    void stopPlay();
}
