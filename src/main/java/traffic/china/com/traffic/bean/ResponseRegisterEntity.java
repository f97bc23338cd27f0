package traffic.china.com.traffic.bean;

/**
 * 注册返回，只有 status 和 info
 */
public class ResponseRegisterEntity extends BaseEntity {
}
