/*
 * Holds a list of recharge records with its own public status, info and count fields instead of
 * extending BaseEntity; data stays null until it is assigned.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

public class ResponseRechargeDetailEntity {
    public int status;
    public String info;
    public String count;
    public List<RechargeDetailEntity> data = null;

    /**
     * data is printed through the list's own toString, and RechargeDetailEntity defines none, so
     * each record appears as its default class-and-hash text.
     */
    @Override
    public String toString() {
        return "{" +
                "status=" + status +
                ", info='" + info + '\'' +
                ", count='" + count + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * type and status are int codes and size is a double, so the sample size 50 reads back as
     * 50.0.
     */
    public static class RechargeDetailEntity {
        /**
         * uid : 0
         * type : 1
         * size : 50
         * order_no :
         * status : 3
         */

        public String uid;
        public int type;
        public String mobile;
        public double size;
        public String order_no;
        public String create_time;
        public int status;
    }


}
