/*
 * Keeps the list of sent red packets in public fields with no accessors. The count and total size
 * come as strings, and each nested RedbagDetailEntity holds one packet's time, size, order number
 * and type.
 */
package traffic.china.com.traffic.bean;

import java.util.List;

/**
 * 发出的红包：num 为个数，c_size 为总流量，data 为每个红包
 */
public class ResponseRedbagDetailEntity extends BaseEntity {
    public String num;
    public String c_size;
    public List<RedbagDetailEntity> data;

    public static class RedbagDetailEntity {
        /**
         * create_time : 发红包时间
         * order_no : 订单号
         */

        public String create_time;
        public String size;
        public String order_no;
        public String type;

    }
}
