package traffic.china.com.traffic.model;

/**
 * Payment calls are split by channel; createOrder takes an untyped request object.
 */
public interface PayModel {
    void wxPay(String requestTag,String orderNo,String subject,String amount);
    void aliPay(String requestTag, String orderNo, String subject, String body, String amount);
    void balancePay();
    void createOrder(int orderType,Object request);
}
