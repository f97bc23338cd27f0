/*
 * Extends BaseEntity with one MeEntiy payload, holding the account summary, named data.
 */
package traffic.china.com.traffic.bean;

public class ResponseMeEntiy extends BaseEntity {


    private MeEntiy data;

    public MeEntiy getData() {
        return data;
    }

    public void setData(MeEntiy data) {
        this.data = data;
    }
}
