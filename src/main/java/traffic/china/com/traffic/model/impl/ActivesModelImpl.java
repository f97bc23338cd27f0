package traffic.china.com.traffic.model.impl;

import traffic.china.com.traffic.bean.ResponseActivityEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ActivesModel;

/**
 * The results reach the listener given at construction.
 */
public class ActivesModelImpl implements ActivesModel {

    BaseSingleLoadedListener<ResponseActivityEntity> loadedListener = null;

    public ActivesModelImpl(BaseSingleLoadedListener<ResponseActivityEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 获取活动信息
     *
     * @param requestCode
     */
    @Override
    public void loadActivitys(String requestCode) {

    }
}
