/*
 * Implements BaseModel for common settings data, holding a BaseSingleLoadedListener for
 * ResponseSettingEntity results that is supplied once at construction.
 */
package traffic.china.com.traffic.model.impl;

import traffic.china.com.traffic.bean.ResponseSettingEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BaseModel;

public class CommonSettingInfoImpl implements BaseModel {

    BaseSingleLoadedListener<ResponseSettingEntity> loadedListener = null;

    public CommonSettingInfoImpl(BaseSingleLoadedListener<ResponseSettingEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonData(String requestCode) {
    }
}
