/*
 * Extends BaseEntity with one FullExtractEntity payload, named data, holding takemoney, flowbank
 * and takerate.
 */
package traffic.china.com.traffic.bean;

public class ResponseFullExtractEntity extends BaseEntity {

    FullExtractEntity data;

    public FullExtractEntity getData() {
        return data;
    }

    public void setData(FullExtractEntity data) {
        this.data = data;
    }

}
