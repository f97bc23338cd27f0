/*
 * Declares info upload, size-change handling, range lookup by phone, and hiding the loader.
 */
package traffic.china.com.traffic.presenter;

/**
 * 线上充值
 */
public interface RechargeOnlinePresenter {


    void onUploadInfo();

    void onSizeCheckedChanged();

    void loadPhoneRange(String phone);

    void hideload();
}
