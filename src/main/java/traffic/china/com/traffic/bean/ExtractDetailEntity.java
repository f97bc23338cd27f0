/*
 * Holds one withdrawal record as seven String fields behind plain getters and setters. It has the
 * same field names as ResponseExtractDetailEntity.DataEntity, but there take_type and status are
 * ints, while here taketype and status stay text.
 */
package traffic.china.com.traffic.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing a field makes earlier serialized records unreadable.
 */
public class ExtractDetailEntity implements Serializable {

    private String id;
    private String userid;

    /**
     * Each value is kept as a String, so amounts and codes need parsing before arithmetic or
     * comparison, and a null stays null.
     */
    private String taketype;
    private String create_time;
    private String take_num;
    private String take_account;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTaketype() {
        return taketype;
    }

    public void setTaketype(String taketype) {
        this.taketype = taketype;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTake_num() {
        return take_num;
    }

    public void setTake_num(String take_num) {
        this.take_num = take_num;
    }

    public String getTake_account() {
        return take_account;
    }

    public void setTake_account(String take_account) {
        this.take_account = take_account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
