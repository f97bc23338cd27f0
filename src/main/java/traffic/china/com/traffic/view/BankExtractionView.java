package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.view.base.BaseView;

/**
 * Screen contract for bank extraction; onExtractionSucc receives the extraction as a float
 * amount.
 */
public interface BankExtractionView extends BaseView {
    String getExtractionNum();
    String getUserId_2();
    void initializePagerViews(List<FragmentEntity> fragmentList);
    boolean checkInput();
    void onExtractionSucc(float extractionNum);
}
