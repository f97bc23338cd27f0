/*
 * Supplies the tab entries for an extraction pager and starts a bank extraction request for a user
 * and a traffic amount.
 */
package traffic.china.com.traffic.model;

import java.util.List;

import traffic.china.com.traffic.bean.FragmentEntity;

public interface BankExtractionModel {
    List<FragmentEntity> getPagerFragments();
    void onBankExtraction(String requestCode, String userId, String traffic);
}
