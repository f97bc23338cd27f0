/*
 * Extends Presenter with typed top-activity loading, image list loading and play toggling.
 */
package traffic.china.com.traffic.presenter;

/**
 * 首页presenter
 */
public interface MainHomePresenter extends Presenter {

    void loadActivityTop(int type);

    void loadImageList();

    void setPlayEnable(boolean enable);
}
