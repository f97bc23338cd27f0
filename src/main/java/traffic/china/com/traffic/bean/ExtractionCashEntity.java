package traffic.china.com.traffic.bean;

/**
 * 提取现金返回的 data，界面不读其中的字段
 */
public class ExtractionCashEntity {
}
