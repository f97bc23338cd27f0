/*
 * Extends BaseEntity with one ExtractionCashEntity payload named data, read and replaced through
 * accessors.
 */
package traffic.china.com.traffic.bean;

public class ResponseExtractionCashEntity extends BaseEntity {


    ExtractionCashEntity data;

    public ExtractionCashEntity getData() {
        return data;
    }

    public void setData(ExtractionCashEntity data) {
        this.data = data;
    }
}
