/*
 * Sends a red packet built from a title, a package list, a money amount and a phone number,
 * uploads one by a query string, and loads the packet list, each call tagged by a request tag.
 */
package traffic.china.com.traffic.model;

import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;

public interface RedPacketCreateModel {
    public void sendRedbag(String requestTag, String userId, String title, List<PackageEntity> packages, String money, String telNo);
    public void upLoadRedbag(String requestTag, String query);
    public void loadRedbagList(String requestTag);
}
