package traffic.china.com.traffic.model;

/**
 * Resetting needs the user id, a code and the new password together.
 */
public interface ResetPasswordModel {
    public void reset(String requestTag,String userId, String code, String password);
}
