package traffic.china.com.traffic.model;

/**
 * The card number, password and type are passed through as strings.
 */
public interface RechargeCardModel {
    void loadCardRecharge(String requestCode, String userId, String CardNo, String Password, String type);
}
