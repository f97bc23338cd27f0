/*
 * Declares one call that returns the list of tab entries for a recharge pager.
 */
package traffic.china.com.traffic.model;

import java.util.List;

import traffic.china.com.traffic.bean.FragmentEntity;

public interface BankRechargeModel {
    List<FragmentEntity> getPagerFragments();
}
