/*
 * Cash extraction screen contract: reads the user id, amount and zhifubao account, checks input,
 * and reports failure, success or a tip without arguments.
 */
package traffic.china.com.traffic.view.base;

public interface ExtractCashView extends BaseView {
    String getUserId();
    String getExtractionNum();
    String getZhifubaoAccount();
    boolean checkInput();
    void onFailed();
    void onExtractCashSucc();
    void showTip();
}
