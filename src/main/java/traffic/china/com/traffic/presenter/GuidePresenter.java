/*
 * Extends Presenter with a callback for when the guide finishes.
 */
package traffic.china.com.traffic.presenter;

/**
 * 引导页presenter
 */
public interface GuidePresenter extends Presenter {
    void onGuideComplete();
}
