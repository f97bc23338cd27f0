/*
 * Holds one user's account summary: an id, two int counts, two phone-number strings, a code, and
 * several amount and rate values kept as text. Each field has only a plain getter and setter, with
 * no parsing, checks or links between fields. toString gives a readable dump but leaves some
 * fields out.
 */
package traffic.china.com.traffic.bean;

public class MeEntiy {

    private String userid;
    /**
     * count and person are the only int fields, so when unset they read as 0 rather than null and
     * can't show that a value is missing.
     */
    private int count;
    private int person;
    /**
     * mobile and phone are independent fields, and no method copies or checks one against the
     * other.
     */
    private String mobile;
    private String code;
    /**
     * This field and the amount and rate fields below are strings, so a caller must parse them
     * before doing arithmetic; an unparsable or null value surfaces only at that point.
     */
    private String flowbank;
    private String commission;
    private String flow_rate;
    private String take_rate;
    private String zong;
    private String commission_rate;
    private String phone;

    public String getTake_rate() {
        return take_rate;
    }

    public void setTake_rate(String take_rate) {
        this.take_rate = take_rate;
    }

    public String getFlow_rate() {
        return flow_rate;
    }

    public void setFlow_rate(String flow_rate) {
        this.flow_rate = flow_rate;
    }

    /**
     * toString leaves out person and take_rate and wraps the int count in quotes like the strings,
     * so its output can't be used to tell a field's type or whether it is present.
     */
    @Override
    public String toString() {
        return "MeEntiy{" +
                "userid='" + userid + '\'' +
                ", count='" + count + '\'' +
                ", mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", flowbank='" + flowbank + '\'' +
                ", commission='" + commission + '\'' +
                ", flow_rate='" + flow_rate + '\'' +
                ", zong='" + zong + '\'' +
                ", commission_rate='" + commission_rate + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getCount() {
        return count;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPerson() {
        return person;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlowbank() {
        return flowbank;
    }

    public void setFlowbank(String flowbank) {
        this.flowbank = flowbank;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getZong() {
        return zong;
    }

    public void setZong(String zong) {
        this.zong = zong;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
