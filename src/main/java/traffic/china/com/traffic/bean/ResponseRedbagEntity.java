package traffic.china.com.traffic.bean;

/**
 * One red packet under data.
 */
public class ResponseRedbagEntity extends BaseEntity {

    RedbagEntity data;

    public RedbagEntity getData() {
        return data;
    }

    public void setData(RedbagEntity data) {
        this.data = data;
    }
}
