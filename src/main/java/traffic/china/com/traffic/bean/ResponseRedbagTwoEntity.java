/*
 * Extends BaseEntity with a count string and a list of records, each holding an id, a mobile, a
 * creation time and a c_flow double.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponseRedbagTwoEntity extends BaseEntity {
    public String count;
    public List<RedbagTwoEntity> data;

    public static class RedbagTwoEntity {
        /**
         * id : 主键id
         * create_time : 获取红包时间
         */

        public String id;

        public String mobile;
        public double c_flow;
        public String create_time;


    }
}
