/*
 * Adds a loading step to the initialized() contract inherited from Presenter.
 */
package traffic.china.com.traffic.presenter;

public interface AreaSpecialPricePresenter extends Presenter {
    void loading();
}
