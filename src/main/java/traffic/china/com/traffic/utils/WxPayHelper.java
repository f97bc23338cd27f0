/*
 * Builds a WeChat PayReq with a fresh nonce and a timestamp in seconds, and hands it to the WeChat
 * client through the open SDK. init must run first, because sendPayReq creates its API object from
 * the stored application context.
 */
package traffic.china.com.traffic.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付：把支付请求交给微信客户端。
 * 商户号、密钥和预支付单都不在代码中，微信不会受理这样的请求。
 */
public class WxPayHelper {

    // 与 AppRegister 注册的 appid 相同
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WxPayHelper instance = null;
    private Context mContext;

    private WxPayHelper() {
    }

    public static synchronized WxPayHelper getInstance() {
        if (instance == null) {
            instance = new WxPayHelper();
        }
        return instance;
    }

    /**
     * 在 TrafficApplication 中调用
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 发起支付
     *
     * @param body       商品描述
     * @param outTradeNo 订单号
     * @param totalFee   金额
     * @param notifyUrl  支付结果通知地址
     */
    public void sendPayReq(String body, String outTradeNo, String totalFee, String notifyUrl) {
        // A new API object is created and registered with APP_ID on every call, so no SDK state is
        // kept between payments.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        // A random UUID without its four dashes, which leaves 32 hex characters.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Divides milliseconds by 1000 to give whole seconds.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = outTradeNo;
        api.sendReq(req);
    }
}
