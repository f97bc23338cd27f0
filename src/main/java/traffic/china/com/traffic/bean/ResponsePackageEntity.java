/*
 * Extends BaseEntity with a data list of PackageEntity items, each holding one package's size and
 * prices.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponsePackageEntity extends BaseEntity {

    private List<PackageEntity> data;

    public List<PackageEntity> getData() {
        return data;
    }

    public void setData(List<PackageEntity> data) {
        this.data = data;
    }
}
