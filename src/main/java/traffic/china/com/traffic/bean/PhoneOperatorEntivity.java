/*
 * Gson bean for a number lookup; province and carrier are filled from JSON keys of the same names.
 */
package traffic.china.com.traffic.bean;

/**
 * 号码归属地和运营商，如 北京 / 中国移动
 */
public class PhoneOperatorEntivity {

    private String province;
    private String carrier;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
}
