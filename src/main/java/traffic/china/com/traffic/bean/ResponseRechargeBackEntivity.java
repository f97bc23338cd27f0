/*
 * Extends BaseEntity with a RechargeBackEntivity payload in data, which is public as well as
 * reachable through accessors.
 */
package traffic.china.com.traffic.bean;

public class ResponseRechargeBackEntivity extends BaseEntity {
    public RechargeBackEntivity data;

    public RechargeBackEntivity getData() {
        return data;
    }

    public void setData(RechargeBackEntivity data) {
        this.data = data;
    }
}
