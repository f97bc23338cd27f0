/*
 * Payment callbacks, each given the payment type; orderFail passes a T, while payFail and
 * payException pass a String.
 */
package traffic.china.com.traffic.listeners;

public interface MultiPayedListener<T> {

    /**
     * 订单创建成功
     */
    void orderSuccess(int payType, T t);


    /**
     * 订单创建失败
     */
    void orderFail(int payType, T msg);

    void paySuccess(int payType, T t);

    void payFail(int payType, String msg);

    void payException(int payType, String msg);

}
