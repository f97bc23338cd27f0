/*
 * Builds the unsigned order string for a payment request. getOrderInfo joins the caller's trade
 * number, subject, body, price and notify URL with three fixed fields, as key="value" pairs
 * separated by &. sign and getSignType supply the signature parts.
 */
package traffic.china.com.traffic.utils;

/**
 * 支付宝支付的订单串。
 * 签约的商户号和私钥不在代码中，所以签名为空串，支付宝不会受理这样的订单。
 */
public class AliPayHelper {

    /**
     * 组装订单信息，各参数为 key="value"，以 & 连接
     */
    public static String getOrderInfo(String tradeNo, String subject, String body, String price,
                                      String notifyUrl) {
        // Values are inserted as they are: tradeNo A1 becomes out_trade_no="A1", and a null
        // argument is written as the text null.
        StringBuilder sb = new StringBuilder();
        // 商户网站唯一订单号
        sb.append("out_trade_no=\"").append(tradeNo).append("\"");
        // 商品名称
        sb.append("&subject=\"").append(subject).append("\"");
        // 商品详情
        sb.append("&body=\"").append(body).append("\"");
        // 商品金额
        sb.append("&total_fee=\"").append(price).append("\"");
        // 服务器异步通知地址
        sb.append("&notify_url=\"").append(notifyUrl).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        return sb.toString();
    }

    /**
     * 对订单签名：没有私钥，返回空串
     */
    public static String sign(String content) {
        return "";
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
