/*
 * Builds the tab list for a recharge pager: three entries, each pairing a fixed title with a new
 * fragment, in the order traffic, cash, platform. The class keeps no state and makes no network
 * call.
 */
package traffic.china.com.traffic.model.impl;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.model.BankRechargeModel;
import traffic.china.com.traffic.ui.fragment.BankRechargeCashFragment;
import traffic.china.com.traffic.ui.fragment.BankRechargePlatformFragment;
import traffic.china.com.traffic.ui.fragment.BankRechargeTrafficFragment;

public class BankRechargeModelImpl implements BankRechargeModel {

    @Override
    public List<FragmentEntity> getPagerFragments() {
        // A fresh list and fresh fragments are made on every call, so callers never share pages.
        // The add order fixes the tab order, and adding a tab means adding one more entry here.
        List<FragmentEntity> data = new ArrayList<FragmentEntity>();
        data.add(new FragmentEntity("\u6d41\u91cf\u4f59\u989d", new BankRechargeTrafficFragment()));
        data.add(new FragmentEntity("\u73b0\u91d1\u4f59\u989d", new BankRechargeCashFragment()));
        data.add(new FragmentEntity("\u652f\u4ed8\u5e73\u53f0", new BankRechargePlatformFragment()));
        return data;
    }
}
