/*
 * Builds the request URLs the app sends to its server, each as a plain string. A builder appends a
 * fixed endpoint, a "?", and name=value pairs whose values are URL-encoded as UTF-8. Instances
 * come from a lazily created singleton, and calculateTotalPages turns an item count into a page
 * count using the 20-item page size. The builders keep no state, so one shared instance serves
 * every caller.
 */
package traffic.china.com.traffic.utils;

import com.mitano.traffic.library.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UriHelper {

    /**
     * Items per page; calculateTotalPages divides by this.
     */
    public static final int PAGE_LIMIT = 20;// 每页显示二十条数据
    public static final String URL_MUSICS_LIST_CHANNEL_ID = "0";
    /**
     * volatile so that a thread seeing a non-null value also sees a fully built object, which the
     * double-checked locking in getInstance relies on.
     */
    private volatile static UriHelper instance = null;
    /**
     * Private so that instances come only from getInstance.
     */
    private UriHelper() {
    }

    public static UriHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (UriHelper.class) {
                if (instance == null) {
                    instance = new UriHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取分页时的最大页数
      * @return int
     */
    public int calculateTotalPages(int totalNumber) {
        // Rounds up. 45 items gives 45 % 20 = 5, so 45 / 20 + 1 = 3 pages; 40 items gives exactly
        // 2; zero or a negative count gives 0.
        return totalNumber > 0 ? totalNumber % PAGE_LIMIT != 0 ? totalNumber / PAGE_LIMIT + 1
                : totalNumber / PAGE_LIMIT : 0;
    }





    /* 用户反馈*/
    public String getFeedBack(String uuid,String content) {
        // Unlike the other builders, uuid and content reach URLEncoder.encode without + "", so a
        // null value is not first turned into the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append("");
        sb.append("?");
        sb.append("uuid=");
        try {
            // UTF-8 is a charset every Java platform supports, so these catch blocks are not
            // expected to run; if one did, only that value would be missing after its name=.
            sb.append(URLEncoder.encode(uuid, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&content=");
        try {
            sb.append(URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    /*登录*/
    public String getLogin(String username,String password) {
        StringBuffer sb = new StringBuffer();
        // The username and password both travel in the query string of the returned URL.
        sb.append("https://api.traffic.example/app/user/login");
        sb.append("?");
        sb.append("username=");
        try {
            // username + "" turns a null into the text "null" before encoding, so encode always
            // gets a string; the same pattern recurs in the builders below.
            sb.append(URLEncoder.encode(username + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&password=");
        try {
            sb.append(URLEncoder.encode(password + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //注册
    public String getRegister(String username,String password,String becode) {
        StringBuffer sb = new StringBuffer();
        // Same shape as getLogin, plus an optional becode pair.
        sb.append("https://api.traffic.example/app/user/register");
        sb.append("?");
        sb.append("username=");
        try {
            sb.append(URLEncoder.encode(username + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&password=");
        try {
            sb.append(URLEncoder.encode(password + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // becode is added only when CommonUtils.isEmpty reports it non-empty; otherwise the URL
        // ends after the password.
        if(!CommonUtils.isEmpty(becode)){
            sb.append("&becode=");
            try {
                sb.append(URLEncoder.encode(becode + "", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    //根据手机号获取流量包信息
    public String getPackageInfo(String mobile) {
        StringBuffer sb = new StringBuffer();
        // Sends a single mobile value as the only query parameter.
        sb.append("https://api.traffic.example/app/sendPacket/gets_type");
        sb.append("?");
        sb.append("mobile=");
        try {
            sb.append(URLEncoder.encode(mobile+"", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

            //卡密充值
    public String getRechargeCard(String userid,String mobile,String account,String password) {
        StringBuffer sb = new StringBuffer();
        // Same endpoint as getCardInfo, but with four parameters: userid, Mobile, CardNo (from
        // account) and CardPassword (from password).
        sb.append("https://api.traffic.example/app/rechargeCard/code");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userid + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&Mobile=");
        try {
            sb.append(URLEncoder.encode(mobile + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&CardNo=");
        try {
            sb.append(URLEncoder.encode(account + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        sb.append("&CardPassword=");
        try {
            sb.append(URLEncoder.encode(password + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    //充值历史记录
    public String getRechargeHistory(String startTime,String endTime,String userId) {
        StringBuffer sb = new StringBuffer();
        // This builder and the five after it use a host different from the rest.
        sb.append("https://203.0.113.10/app/charge/getChargeApi");
        sb.append("?");
        // Parameters go in the order startime, endtime, userid. The times are encoded as given, so
        // their format is up to the caller.
        sb.append("startime=");
        try {
            sb.append(URLEncoder.encode(startTime + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&endtime=");
        try {
            sb.append(URLEncoder.encode(endTime + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&userid=");
        try {
            sb.append(URLEncoder.encode(userId + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    //查询流量银行
    public String getFlowBank(String userId) {
        StringBuffer sb = new StringBuffer();
        // Sends userid as the single parameter.
        sb.append("https://203.0.113.10/App/FlowbankLog/getFlowBankApi");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId+"", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    //流量转为流量银行
    public String getFlowToFlowBank(String userId,String flow) {
        StringBuffer sb = new StringBuffer();
        // Sends userid and flow; getPayFlowOnline sends the same pair to a different endpoint.
        sb.append("https://203.0.113.10/app/UserInfo/flowToFlowbankApi");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&flow=");
        try {
            sb.append(URLEncoder.encode(flow + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //余额兑换为流量银行(元兑换流量银行)
    public String getPayMoneyOnline(String userId,String money) {
        StringBuffer sb = new StringBuffer();
        // money is passed as a string and encoded as is, with no check of its format.
        sb.append("https://203.0.113.10/app/UserInfo/onlinePayMoneyApi");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&money=");
        try {
            sb.append(URLEncoder.encode(money + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //余额兑换为流量(在线交易)
    public String getPayFlowOnline(String userId,String flow) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://203.0.113.10/app/UserInfo/onlinePayFlowApi");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&flow=");
        try {
            sb.append(URLEncoder.encode(flow + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //流量银行转换成流量
    public String getFlowBankToFlow(String userId,String flowBank) {
        StringBuffer sb = new StringBuffer();
        // The amount goes under the key flowbank, not flow as in getFlowToFlowBank.
        sb.append("https://203.0.113.10/app/UserInfo/flowbankToFlowApi");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&flowbank=");
        try {
            sb.append(URLEncoder.encode(flowBank + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //查询我的信息
    public String getUserInfo(String userId) {
        StringBuffer sb = new StringBuffer();
        // Back on the main host; sends userid only.
        sb.append("https://api.traffic.example/app/user/getmy");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId+"", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    //根据卡号查询卡密信息
    public String getCardInfo(String cardNumber) {
        StringBuffer sb = new StringBuffer();
        // Shares its endpoint with getRechargeCard but sends only cardnumber, in lower case.
        sb.append("https://api.traffic.example/app/rechargeCard/code");
        sb.append("?");
        sb.append("cardnumber=");
        try {
            sb.append(URLEncoder.encode(cardNumber+"", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }



    //提取余额
    public String getExtractToCash(String userId,String account,String money) {
        StringBuffer sb = new StringBuffer();
        // Sends userid, account and money, in that order, each encoded.
        sb.append("https://api.traffic.example/app/cash/getCash");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userId + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&account=");
        try {
            sb.append(URLEncoder.encode(account + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&money=");
        try {
            sb.append(URLEncoder.encode(money + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    //在线充值
    public String getOnlineRecharge(String userid,String mobile,String fid) {
        StringBuffer sb = new StringBuffer();
        // Sends userid, mobile and fid; the fid value is encoded as given.
        sb.append("https://api.traffic.example/app/rechargeCard/recharge");
        sb.append("?");
        sb.append("userid=");
        try {
            sb.append(URLEncoder.encode(userid + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&mobile=");
        try {
            sb.append(URLEncoder.encode(mobile + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&fid=");
        try {
            sb.append(URLEncoder.encode(fid + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    //重置密码
    public String RetsetPsw(String codes,String mobile,String password) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.traffic.example/app/yun/resettingPassword");
        sb.append("?");
        // code is added only when non-empty. With an empty code the query starts "?&mobile=",
        // because the mobile pair always begins with "&".
        if(!CommonUtils.isEmpty(codes)){
            sb.append("code=");
            try {
                sb.append(URLEncoder.encode(codes + "", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        sb.append("&mobile=");
        try {
            sb.append(URLEncoder.encode(mobile + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&password=");
        try {
            sb.append(URLEncoder.encode(password + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    //红包页面地址
    public String sendredBag(String query){
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.traffic.example/app/sendPacket/send_reds");
        sb.append("?");
        // query is concatenated without URL encoding, so characters such as spaces or "&" pass
        // into the URL unchanged, and a null becomes "userid=null".
        sb.append("userid="+query);
        return sb.toString();
    }

    //特价查询地址
    public String areaSpecialPrice(){
        // Takes no parameters and returns the fixed endpoint.
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.traffic.example/app/task/dis");
        return sb.toString();
    }


}
