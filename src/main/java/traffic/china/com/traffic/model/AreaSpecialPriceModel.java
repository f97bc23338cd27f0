/*
 * Declares one call that starts loading area special-price data, tagged by a request code.
 */
package traffic.china.com.traffic.model;

public interface AreaSpecialPriceModel {
    void  loadData(String requestCode);
}
