package traffic.china.com.traffic.presenter;

/**
 * 闪屏presenter
 */
public interface SplashPresenter extends Presenter {
    /**
     * 跳转到首页
     */
    void readyGo();

}
