/*
 * Declares one call that looks up information for a card number, tagged by a request code.
 */
package traffic.china.com.traffic.model;

public interface CardOperatorModel {
    void loadcardInfo(String requestCode, String cardNo);
}
