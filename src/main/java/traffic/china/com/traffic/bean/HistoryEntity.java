/*
 * Gson bean for one recharge record; each field mirrors a JSON key, including the snake_case
 * create_time, whose accessors keep the underscore.
 */
package traffic.china.com.traffic.bean;

/**
 * 一条充值记录
 */
public class HistoryEntity {

    private String mobile;
    private String size;
    private String create_time;
    /**
     * status keeps the server's text; this class gives it no meaning of its own.
     */
    private String status;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
