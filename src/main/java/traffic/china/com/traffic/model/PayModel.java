/*
 * Declares wxPay and aliPay calls, each taking an order number, amount and notify URL, plus a
 * balance payment and order creation from an order type and a request object.
 */
package traffic.china.com.traffic.model;

public interface PayModel {
    void wxPay(String body,String orderNo,String amount,String notifyUrl);
    void aliPay(String orderNo, String subject, String body, String amount, String notifyUrl);
    void balancePay();
    void createOrder(int orderType,Object request);
}
