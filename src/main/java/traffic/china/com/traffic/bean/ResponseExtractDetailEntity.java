package traffic.china.com.traffic.bean;

import java.util.List;

/**
 * Does not extend BaseEntity, so status and info are declared here directly.
 */
public class ResponseExtractDetailEntity {


    public int status;
    public String info;
    /**
     * Total count as a string, separate from the size of the data list.
     */
    public String count;
    public List<DataEntity> data;

    public static class DataEntity {
        /**
         * id : 提现记录的id
         * take_type : 提现类型 0(现金提取) 1(流量提取)
         * create_time : 提现时间
         * take_num : 提现金额或流量
         * take_account : 提现账户
         * status : 提现状态 1(提现成功) 2(提现拒绝) 0(提现中)
         */

        public String id;
        public String userid;
        /**
         * 0 means cash and 1 means data, so take_num is read in the matching unit.
         */
        public int take_type;
        public String create_time;
        public String take_num;
        public String take_account;
        /**
         * 0 is in progress, 1 is success and 2 is refused.
         */
        public int status;

    }
}
