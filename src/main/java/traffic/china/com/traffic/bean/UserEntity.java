/*
 * Holds one user's data as a mix of String and int fields with getters and setters, plus a
 * toString that prints all twelve fields in declaration order.
 */
package traffic.china.com.traffic.bean;

public class UserEntity {

    private String userid;
    private String mobile;
    private String code;
    /**
     * The int fields here and below (counts, person, commission, is_new) default to 0, so an unset
     * value cannot be told apart from a real zero.
     */
    private int counts;

    /**
     * 人数
     */
    private int person;
    private String y_flow;
    private String commentary;
    private String invite_rate;
    /**
     * Stored as int, so a fractional amount must be rounded or truncated before it is set;
     * RewardDetailEntivity.Data keeps its commission as a double instead.
     */
    private int commission;
    private String phone;

    /**
     * 充值兑换率
     */
    private String takerate;

    /**
     * Strings are printed inside single quotes and ints bare, so a missing String shows as
     * userid='null' while an unset int shows as counts=0.
     */
    @Override
    public String toString() {
        return "{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", counts=" + counts +
                ", person=" + person +
                ", y_flow='" + y_flow + '\'' +
                ", commentary='" + commentary + '\'' +
                ", invite_rate='" + invite_rate + '\'' +
                ", commission=" + commission +
                ", phone='" + phone + '\'' +
                ", takerate='" + takerate + '\'' +
                ", is_new=" + is_new +
                '}';
    }

    /**
     * 是否有新消息
     */
    private int is_new;

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * The accessors below do no validation; each setter overwrites its field unconditionally,
     * including with null for the String fields.
     */
    public String getTakerate() {
        return takerate;
    }

    public void setTakerate(String takerate) {
        this.takerate = takerate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getY_flow() {
        return y_flow;
    }

    public void setY_flow(String y_flow) {
        this.y_flow = y_flow;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public String getInvite_rate() {
        return invite_rate;
    }

    public void setInvite_rate(String invite_rate) {
        this.invite_rate = invite_rate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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
}
