/*
 * Extends Presenter with loading the Me entity and five navigation click handlers.
 */
package traffic.china.com.traffic.presenter;

/**
 * 我的presenter
 */
public interface MainMePresenter extends Presenter {

    void loadMeEntity();

    void historyOnClick();

    void extractassetOnClick();

    void redbagOnClick();

    void contactusOnClick();

    void settingOnClick();
}
