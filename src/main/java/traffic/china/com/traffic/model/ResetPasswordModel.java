package traffic.china.com.traffic.model;

/**
 * Resetting needs the mobile, a code and the new password together.
 */
public interface ResetPasswordModel {
    public void reset(String requestTag,String mobile, String password, String code);
}
