/*
 * Gson bean holding the status and message that every reply carries.
 */
package traffic.china.com.traffic.bean;

/**
 * 所有返回的基类：status 为 1 表示成功，info 为提示信息
 */
public class BaseEntity {

    private int status;
    private String info;

    public boolean isSuccess() {
        // Any status other than 1, including 0 from a missing key, counts as failure.
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
