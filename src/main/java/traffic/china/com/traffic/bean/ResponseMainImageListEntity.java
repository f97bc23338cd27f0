/*
 * Extends BaseEntity with a private data list of MainImageListEntity items, reached only through
 * its getter and setter.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponseMainImageListEntity extends BaseEntity {

    private List<MainImageListEntity> data;

    public List<MainImageListEntity> getData() {
        return data;
    }

    public void setData(List<MainImageListEntity> data) {
        this.data = data;
    }
}
