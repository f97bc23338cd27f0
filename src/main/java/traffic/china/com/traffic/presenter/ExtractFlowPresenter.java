package traffic.china.com.traffic.presenter;

/**
 * 提取流量
 */
public interface ExtractFlowPresenter {

    /**
     * Called when the chosen package size changes; loadPackageInfo loads details by package id.
     */
    void onSizeCheckedChanged();

    void loadPackageInfo(String packageid);
}
