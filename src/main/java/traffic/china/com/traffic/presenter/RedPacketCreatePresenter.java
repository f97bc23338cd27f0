/*
 * Declares loading red-packet info, submitting by package type and query, and add or reduce clicks
 * carrying a PackageEntity.
 */
package traffic.china.com.traffic.presenter;

import traffic.china.com.traffic.bean.PackageEntity;

/**
 * 发红包处理
 */
public interface RedPacketCreatePresenter {

    void loadRedbagInfo();

    void onSendSubmit(String packageType, String query);

    void onRedbagAddClick(PackageEntity entity);

    void onRedbagReduceClick(PackageEntity entity);
}
