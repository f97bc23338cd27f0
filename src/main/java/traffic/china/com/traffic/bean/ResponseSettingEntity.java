/*
 * Extends BaseEntity with one SettingEntity payload, kept private under the name body.
 */
package traffic.china.com.traffic.bean;

public class ResponseSettingEntity extends BaseEntity {


    private SettingEntity body;

    public SettingEntity getBody() {
        return body;
    }

    public void setBody(SettingEntity body) {
        this.body = body;
    }

}
