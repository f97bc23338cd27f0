/*
 * Adds a single BankEntity, named body, on top of the BaseEntity fields.
 */
package traffic.china.com.traffic.bean;

public class ResponseBankEntity extends BaseEntity {

    private BankEntity body;

    public BankEntity getBody() {
        return body;
    }

    public void setBody(BankEntity body) {
        this.body = body;
    }
}
