/*
 * Bank recharge container contract whose single job is building its pager from a list of fragment
 * entities.
 */
package traffic.china.com.traffic.view;

import java.util.List;

import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.view.base.BaseView;

public interface BankRechargeView extends BaseView{
     void initializePagerViews(List<FragmentEntity> fragments);
}
