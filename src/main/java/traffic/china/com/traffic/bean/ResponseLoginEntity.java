/*
 * Adds the logged-in user, as a UserEntity under data, to the fields inherited from BaseEntity.
 */
package traffic.china.com.traffic.bean;

/**
 * 登录返回，用户信息在 data 下
 */
public class ResponseLoginEntity extends BaseEntity {

    private UserEntity data;

    public UserEntity getData() {
        return data;
    }

    public void setData(UserEntity data) {
        this.data = data;
    }
}
