/*
 * Declares an extract-all action and a confirmation step for the extraction.
 */
package traffic.china.com.traffic.presenter;

/*
*
* 提取现金
* */
public interface ExtractCashPresenter {

    void onExtractAll();

    void confirmExtraction();
}
