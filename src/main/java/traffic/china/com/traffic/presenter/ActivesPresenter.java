/*
 * Declares list loading and item clicks that carry both position and entity.
 */
package traffic.china.com.traffic.presenter;

import traffic.china.com.traffic.bean.ActivityEntity;

/**
 * 活动中心presenter
 */
public interface ActivesPresenter {
    void loadListData();
    void onItemClickListener(int i,ActivityEntity entity);
}
