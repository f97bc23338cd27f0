/*
 * Runs payment steps and reports their outcome to a MultiPayedListener, each call tagged with one
 * of the PAY_TAG constants. createOrder answers at once with a generated trade number. aliPay
 * builds and signs the order text through AliPayHelper, runs the Alipay SDK PayTask on a new
 * thread and maps its status code to success, pending or failure. wxPay hands the order to
 * WxPayHelper on a new thread and calls no listener method, and listener calls from aliPay arrive
 * on that background thread, not the UI thread.
 */
package traffic.china.com.traffic.model.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.PayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import traffic.china.com.traffic.listeners.MultiPayedListener;
import traffic.china.com.traffic.model.PayModel;
import traffic.china.com.traffic.utils.AliPayHelper;
import traffic.china.com.traffic.utils.WxPayHelper;

public class PayModelImpl implements PayModel {

    /**
     * Tags passed as the first argument of every listener call so one listener can tell the
     * payment channels apart.
     */
    public static final int PAY_TAG_BALANCE = 0;
    public static final int PAY_TAG_WX = 1;
    public static final int PAY_TAG_ALIPAY = 2;


    Activity activity = null;
    MultiPayedListener<String> payedListener = null;

    public PayModelImpl(Activity activity, MultiPayedListener<String> payedListener) {
        this.activity = activity;
        this.payedListener = payedListener;
    }

    @Override
    public void createOrder(int payType, Object trade) {
        // The trade number is "T" followed by the current time in milliseconds, so calls made
        // within the same millisecond get the same number.
        payedListener.orderSuccess(payType, "T" + System.currentTimeMillis());
    }

    @Override
    public void balancePay() {



    }

    @Override
    public void aliPay(final String tradeNo, final String subject, final String body,
                       final String price, final String  notifyUrl) {
        // PayTask.pay waits until the payment flow ends, so it runs on its own thread instead of
        // the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String orderInfo = AliPayHelper.getOrderInfo(tradeNo, subject, body, price, notifyUrl);
                String sign = AliPayHelper.sign(orderInfo);
                try {
                    // If encoding throws, the signature is used unencoded and the payment still
                    // goes ahead.
                    sign = URLEncoder.encode(sign, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The pay text is the order info, then &sign="<encoded signature>"&, then the
                // sign-type text from AliPayHelper.
                final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                        + AliPayHelper.getSignType();
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo);
                PayResult payResult = new PayResult(result);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultString = payResult.getResult();
                // 支付返回码
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.d("alipay", "支付成功");
                    payedListener.paySuccess(PAY_TAG_ALIPAY, resultString);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Log.e("alipay", "支付结果确认中");
                    // A pending status goes to payException rather than payFail, so the listener
                    // can treat it as unconfirmed instead of failed.
                    payedListener.payException(PAY_TAG_ALIPAY, resultString);
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    Log.e("alipay", "支付失败");
                    // Every status other than the two above, including a null or empty one, is
                    // reported as a failure with the raw result text.
                    payedListener.payFail(PAY_TAG_ALIPAY, resultString);
                }
            }
        }).start();


    }

    @Override
    public void wxPay(final String body, final String out_trade_no, final String total_fee , final String notify_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
               // No result from this call reaches payedListener; any WeChat outcome must be
               // reported by another path.
               WxPayHelper.getInstance().sendPayReq(body, out_trade_no, total_fee , notify_url);
            }
        }).start();


    }

}
