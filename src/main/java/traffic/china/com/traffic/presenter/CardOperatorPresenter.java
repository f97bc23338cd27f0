package traffic.china.com.traffic.presenter;

/**
 * 代理商操作
 */
public interface CardOperatorPresenter {
}
