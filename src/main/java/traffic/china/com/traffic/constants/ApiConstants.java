/*
 * Collects the app's fixed strings in three nested holders: Urls for server endpoints, Paths for
 * storage locations and SharedKeys for the names used when saving values. Most endpoints are built
 * by appending a path to SERVER_URL, so changing that base moves them all at once, while a group
 * of payment and history endpoints spells out a different host in full and ignores it. Those
 * concatenations use only literals and other constants, so they are compile-time constants that
 * get inlined into the classes that use them; after editing one, rebuild every dependent class.
 * Paths differs, because BASE_PATH calls into Android at runtime.
 */
package traffic.china.com.traffic.constants;

import android.os.Environment;

public class ApiConstants {

    public static final class Urls {
        /**
         * A full literal rather than built on SERVER_URL, so changing SERVER_URL leaves this entry
         * untouched.
         */
        public static final String UPDATE="https://traffic-api.example/version.xml";

        public static final String ABOUT_US_URL = "";
        /**
         * traffic的服务器地址
         */
        public static final String SERVER_URL = "https://traffic-api.example/";
        /**
         * 关于我们
         */
        public static final String ABOUT_US =SERVER_URL+"app/user/us";
        /**
         * 佣金
         */
        public static final String COMEMENTARY =SERVER_URL+"app/user/commentary";

        /**
         * 佣金
         */
        public static final String COMEMENTARY_UPLOAF =SERVER_URL+"app/user/comment";
        /**
         * 反馈建议的实现地址
         */
        public static final String FEEDBACK_URL = "";

        /**
         * 登录界面的地址
         */
        public static final String LOGIN_URL = SERVER_URL+"app/user/login";
        /**
         * 充值中心：充值卡兑换地址
         */
        public static final String RECHARGE_CARD_URL = SERVER_URL+"app/rechargeCard/code";
        /**
         * 充值中心：在线兑换地址
         */
        public static final String ONLINE_RECHARGE_URL = SERVER_URL+"app/rechargeCard/recharge";

        /**
         * 充值中心：获取运营商的类型的地址
         */
        public static final String GET_OPER = SERVER_URL+"app/rechargeCard/belong";

        /**
         * 首页邀请界面地址访问接口
         */
        public static final String INVIRE_FRIEND =SERVER_URL+ "app/user/invite";
        /**
         * 分享邀请的地址
         */
        public static final String SHARE_INVITE_URL = SERVER_URL+"app/index/share_invite";
        public static final String LUNBO_URL = SERVER_URL+"app/index/getturn";
        /**
         * 首页界面地址访问接口
         */
        public static final String EARN = SERVER_URL+"app/index/info";
        /**
         * 流量提取地址访问接口
         */
        public static final String EXTRACT_FLOW =SERVER_URL+ "app/cash/getFlow";
        /**
         * 充值卡提取界面的地址
         */
        public static final String EXTRACT_CASH =SERVER_URL+ "app/cash/getCash";
        /**
         * 提取详情地址访问接口
         */
        public static final String EXTRACT_DETAIL =SERVER_URL+ "app/cash/takeCashLog";
        /**
         * 注册界面的地址
         */
        public static final String REGISTER_URL =SERVER_URL+ "app/user/register";
        /**
         * 重设密码申请的地址
         */
        public static final String RETSET_SEND_URL = SERVER_URL+"app/yun/send";

        /**
         * 重设密码真实提交的地址
         */
        public static final String RETSET_UPLOAD_URL = SERVER_URL+"app/yun/resettingPassword";

        /**
         * 是否需要全额提取接口
         */
        public static final String FULL_EXTRACT = SERVER_URL+"app/cash/get_info";
        /**
         * 启动时获取的设置信息
         */
        public static final String SETTING_URL = SERVER_URL+"app/index/setting";

        public static final String LOTTERY_URL = SERVER_URL+"app/task/LuckDraw";
        /**
         * 微信支付的调用
         */
        public static final String WX_PAY_URL=SERVER_URL+"app/WxPay/pay";
        /**
         * 支付宝支付的调用
         */
        public static final String ZHIFUBAO_PAY_URL=SERVER_URL+"app/alipay/pay";
        /**
         * 合作界面
         */
        public static final String COOPERTE=SERVER_URL+"app/agent/cooperate";
        /**
         * 合作界面
         */
        public static final String COOPERTE_INFO=SERVER_URL+"app/agent/cooperateInfo";

        public static final String PERSONAL_AGENT=SERVER_URL+"app/agent/agent";
        public static final String CONTRACT_US__AGENT=SERVER_URL+"app/agent/linkMeAgent";
        /**
         * 个人中心
         */
        public static final String ME=SERVER_URL+"app/user/getmy";
        /**
         * 查询充值详情
         */
        public static final String RECHAGE_DETAIL=SERVER_URL+"app/rechargeCard/get_detail";

        public static final String UPLOAD_IMG_URL=SERVER_URL+"app/sendPacket/upload";
        public static final String PACKAGE_INFO_URL=SERVER_URL+"app/sendPacket/gets_type";
        public static final String CREATE_PACKET_URL=SERVER_URL+"app/sendPacket/send_reds";

        public static final String REDBAG_DETAIL_1_URL=SERVER_URL+"app/sendPacket/get_detailed";
        public static final String REDBAG_DETAIL_2_URL=SERVER_URL+"app/sendPacket/red_detail";
        public static final String SPECIAL_PRICE_UPLOAD=SERVER_URL+"app/task/prefectures";
        public static final String SPECIAL_PRICE_SHOW=SERVER_URL+"app/task/dis";
        /**
         * 活动专区：活动流量包列表
         */
        public static final String ACTIVITYS_URL=SERVER_URL+"app/task/activitys";

        public static final String SENDREDBAG_SHARE_URL=SERVER_URL+"app/index/share";
        public static final String TAOREDBAG_SHARE_URL = SERVER_URL+"app/index/share_tao";

        /**
         * 流量兑换到话币
         */
        public static final String PAY_FLOW_TOBANK_URL="https://203.0.113.10/app/UserInfo/flowToFlowbankApi";
        /**
         * 话币兑换到流量包
         */
        public static final String PAY_BANK_TOFLOW_URL="https://203.0.113.10/app/UserInfo/flowbankToFlowApi";
        /**
         * 在线充值
         */
        public static final String PAY_MONEY_ONLINE_URL="https://203.0.113.10/app/UserInfo/onlinePayMoneyApi";
        /**
         * This entry and the two after it, like the three constants just above, name their host in
         * full instead of using SERVER_URL, so they must be edited one by one if that host moves.
         */
        public static final String PAY_FLOW_ONLINE_URL="https://203.0.113.10/app/UserInfo/onlinePayFlowApi";
        public static final String RECHARGE_HISTORY_URL="https://203.0.113.10/app/charge/getChargeApi";
        public static final String FLOW_BANK_URL="https://203.0.113.10/App/FlowbankLog/getFlowBankApi";
        /**
         * Unlike the other SERVER_URL entries, this one routes through index.php with the route in
         * the s query parameter, so any extra query parameters must be appended with & rather than
         * ?.
         */
        public static final String FLOW_PACKAGE_URL=SERVER_URL+"index.php?s=/App/SendPacket/type_info";
    }

    /**
     * BASE_PATH is not a compile-time constant: it is read once, when Paths is first initialized,
     * by asking Android for the external storage directory. IMAGE_LOADER_CACHE_PATH starts with a
     * slash, so BASE_PATH + IMAGE_LOADER_CACHE_PATH has exactly one separator, because
     * getAbsolutePath returns no trailing slash.
     */
    public static final class Paths {
        /**
         * 基本路径
         */
        public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        /**
         * imageLoader对应的缓存图片路径
         */
        public static final String IMAGE_LOADER_CACHE_PATH = "/Traffic/Images/";
    }

    /**
     * Renaming any key here makes values already saved under the old name unreachable, since later
     * lookups use only the new string.
     */
    public static final class SharedKeys {
        /**
         * 保存是否是第一次登录的key
         */
        public static final String SPLASH_FIRST_KEY = "first_in";

        /**
         * 保存当前登录的用户名的key
         */
        public static final String SPLASH_USERID_KEY = "user_id";
        /**
         * 保存当前密码的key
         */
        public static final String SPLASH_USERPWD_KEY = "user_pwd";
        /**
         * 保存所有的广告的key
         */
        public static final String SPLASH_BANNER_KEY = "splash_banner";
        /**
         * 保存setting的key
         */
        public static final String SPLASH_SETTING_KEY = "setting_info";
        /**
         * 保存me_fragment的key
         */
        public static final String SPLASH_MEFRAGMENT_KEY = "me_fragment";
    }
}
