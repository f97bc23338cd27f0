/*
 * Lets the user pick a data package to extract. loadPackageInfo clears the cached list and asks
 * the model for packages for a mobile number. onSuccess keeps the packages of size 100 or more in
 * dataList and hands them to the view. When the selected size changes, each cached package with
 * that size shows its price as nationwide or local and records its id in fid. dataList is the
 * state shared between loading and selection.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.ResponsePackageEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RechargeOnlineModel;
import traffic.china.com.traffic.model.impl.RechargeOnlineModelImpl;
import traffic.china.com.traffic.presenter.ExtractFlowPresenter;
import traffic.china.com.traffic.view.ExtractFlowView;

public class ExtractFlowPresenterImpl implements ExtractFlowPresenter, BaseMultiLoadedListener<Object> {
    ExtractFlowView extractFlowView = null;
    RechargeOnlineModel onlineModel = null;
    /**
     * Holds the filtered packages from the latest load; onSizeCheckedChanged searches only this
     * list.
     */
    List<PackageEntity> dataList = null;
    Context context;
    // type: 地区套餐 0 全国套餐 1
    public String fid;

    public ExtractFlowPresenterImpl(Context context, ExtractFlowView extractFlowView) {
        this.context = context;
        this.extractFlowView = extractFlowView;
        onlineModel = new RechargeOnlineModelImpl(context, this);
        dataList = new ArrayList<>();
    }

    @Override
    public void loadPackageInfo(String moblie) {
        // Clearing before the request keeps packages from an earlier number out of the list that
        // onSuccess appends to.
        dataList.clear();
        onlineModel.loadPackegInfo(extractFlowView.getTAG(), moblie);
    }

    @Override
    public void onSizeCheckedChanged() {
        extractFlowView.hideView();

        String size = extractFlowView.getExtractPackageSize();
        // Every matching package is visited. If a nationwide and a local package share the size,
        // both prices are shown and fid ends up as the id of the later one in the list.
        for (PackageEntity p : dataList) {
            if (String.valueOf(p.getSize()).equals(size)) {
                if (p.getType().equals("1")) {
                    extractFlowView.showNationwideFlowMoney(p.getP_prices());
                }
                if (p.getType().equals("0")) {
                    extractFlowView.showLocalityFlowMoney(p.getP_prices());
                }
                fid = p.getId();
            }
        }
    }

    @Override
    public void onSuccess(int event_tag, Object datas) {
        // Only the model's GET_LOAD event is handled; other event tags are ignored.
        if (event_tag == RechargeOnlineModelImpl.GET_LOAD) {
            ResponsePackageEntity res = (ResponsePackageEntity) datas;
            if (res.getData() != null) {
                for (PackageEntity p : res.getData()) {
                    // only packages of 100 or more are offered
                    if (Integer.parseInt(p.getSize()) >= 100) {
                        if (Integer.parseInt(p.getSize()) == 200) {
                            if (p.getTid().equals("1")) {
                            } else {
                            }
                        }
                        dataList.add(p);
                    }
                }
                extractFlowView.initData(dataList);
            }
            // This check runs even when data was present, so one response can both fill the list
            // and show an error; the info is decoded with CommonUtils.decodeUnicodeStr before
            // display.
            if (!res.isSuccess()) {
                extractFlowView.showError(CommonUtils.decodeUnicodeStr(res.getInfo()));
            }
        }
    }

    @Override
    public void onError(String msg) {
        extractFlowView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        extractFlowView.showError(msg);
    }
}
