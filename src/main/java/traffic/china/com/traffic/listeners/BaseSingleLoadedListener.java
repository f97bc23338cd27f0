/*
 * Untagged counterpart: success passes only the result, failures a message string.
 */
package traffic.china.com.traffic.listeners;

/**
 * 联网回调接口
 */
public interface BaseSingleLoadedListener<T> {

    void onSuccess(T t);

    void onError(String msg);

    void onException(String msg);

}
