package traffic.china.com.traffic.presenter;

/**
 * 提取流量
 */
public interface ExtractFlowPresenter {

    /**
     * Called when the chosen package size changes; loadPackageInfo loads details by mobile number.
     */
    void onSizeCheckedChanged();

    void loadPackageInfo(String mobile);
}
