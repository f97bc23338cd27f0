/*
 * Adds one PhoneOperatorEntivity data field to BankEntity, which it extends instead of BaseEntity
 * like its siblings.
 */
package traffic.china.com.traffic.bean;

public class ResponsePhoneOperatorEntivity extends BankEntity {

    PhoneOperatorEntivity data;

    public PhoneOperatorEntivity getData() {
        return data;
    }

    public void setData(PhoneOperatorEntivity data) {
        this.data = data;
    }
}
