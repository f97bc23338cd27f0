/*
 * The tag lets one listener tell requests apart; failures carry only a message.
 */
package traffic.china.com.traffic.listeners;

/**
 * 带有事件标记的联网回调接口
 */
public interface BaseMultiLoadedListener<T> {

    void onSuccess(int eventTag, T t);

    void onError(String msg);

    void onException(String msg);

}
