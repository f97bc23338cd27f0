package traffic.china.com.traffic.presenter;

/**
 * 初始化接口
 */
public interface Presenter {
    /**
     * 执行初始化
     */
    void initialized();
}
