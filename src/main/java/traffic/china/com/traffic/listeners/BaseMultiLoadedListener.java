package traffic.china.com.traffic.listeners;

/**
 * 带有总数的联网回调接口
 */
public interface BaseMultiLoadedListener<T> {

    void onSuccess(int total, T t);

    void onError(String msg);

    void onException(String msg);

}
