/*
 * Shared contract that every screen interface shown here extends: a tag, a loading flag, three
 * loading-message variants, hiding, and an error message.
 */
package traffic.china.com.traffic.view.base;

public interface BaseView {

    public String getTAG();

    public boolean isLoading();

    public void showLoading(String msg);

    public void showLoadingTime(String msg);

    public void showLoadingTime2(String msg);

    public void hideLoading();

    public void showError(String msg);

}
