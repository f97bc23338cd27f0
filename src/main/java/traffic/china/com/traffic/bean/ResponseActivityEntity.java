/*
 * Adds a body list of ActivityEntity items to the fields inherited from BaseEntity.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponseActivityEntity extends BaseEntity {

    List<ActivityEntity> body;

    public List<ActivityEntity> getBody() {
        return body;
    }

    public void setBody(List<ActivityEntity> body) {
        this.body = body;
    }
}
