/*
 * Fetches news and the top activities for a type id from the network, and returns news held
 * locally as a list of image entries.
 */
package traffic.china.com.traffic.model;

import java.util.List;

import traffic.china.com.traffic.bean.MainImageListEntity;

public interface MainRechargeModel {
    public void getNetNews(String requestTag);

    void getActivityTop(String requestTag, int typeId);

    List<MainImageListEntity> getLocalNews();
}
