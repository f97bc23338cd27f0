package traffic.china.com.traffic.model;

/**
 * The mobile, card number and password are passed through as strings.
 */
public interface RechargeCardModel {
    void loadCardRecharge(String requestCode, String userId, String mobile, String cardNo, String password);
}
