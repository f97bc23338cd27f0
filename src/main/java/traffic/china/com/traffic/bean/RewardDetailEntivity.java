/*
 * Plain data holder with public fields: an outer status and info plus a nested Data block that
 * carries totals and a list of Notes records, where Notes adds a toString that prints every field
 * in single quotes.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class RewardDetailEntivity {

    public int status;
    public String info;
    public Data data;

    /**
     * Data and Notes are inner, not static, classes, so each instance holds a reference to an
     * enclosing RewardDetailEntivity and cannot be created without one.
     */
    public class Data {

        public int count;
        public double commission;
        public int y_commission;
        public int zong;
        public List<Notes> notes;
    }

    public class Notes {

        public String id;
        public String userid;
        public String originalflow;
        public String addflow;
        public String packagesize;
        public String create_time;
        public String reason;
        public String month;

        @Override
        public String toString() {
            return "Notes{" +
                    "id='" + id + '\'' +
                    ", userid='" + userid + '\'' +
                    ", originalflow='" + originalflow + '\'' +
                    ", addflow='" + addflow + '\'' +
                    ", packagesize='" + packagesize + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", reason='" + reason + '\'' +
                    ", month='" + month + '\'' +
                    '}';
        }
    }
}
