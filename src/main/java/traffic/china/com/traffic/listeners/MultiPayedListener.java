package traffic.china.com.traffic.listeners;

public interface MultiPayedListener<T> {

    /**
     * 订单创建成功
     */
    void orderSuccess(int total, T t);


    /**
     * 订单创建失败
     */
    void orderFail(int total, T msg);

    void paySuccess(int total, T t);

    void payFail(int total, String msg);

    void payException(int total, String msg);

}
