/*
 * Extends BaseEntity with a body list of HistoryEntity items; the list stays null until it is set.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponseHistoryEntity extends BaseEntity {

    List<HistoryEntity> body;

    public List<HistoryEntity> getBody() {
        return body;
    }

    public void setBody(List<HistoryEntity> body) {
        this.body = body;
    }
}
