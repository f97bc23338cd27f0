/*
 * Response wrapper that adds a list of special-price entries to whatever BaseEntity carries.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponseSpecialPriceEntity extends BaseEntity {
    private List<SpecialPriceEntity> data;

    public List<SpecialPriceEntity> getData() {
        return data;
    }

    public void setData(List<SpecialPriceEntity> data) {
        this.data = data;
    }
}
