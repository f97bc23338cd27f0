/*
 * Drives the area special-price screen. loading() shows a loading indicator, and initialized()
 * asks the model for data with the view's tag. The model reports back to this presenter. On
 * success the whole response goes to the view only when it holds data, while the error and
 * exception callbacks just hide the indicator without showing any message.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.ResponseSpecialPriceEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.AreaSpecialPriceModel;
import traffic.china.com.traffic.model.impl.AreaSpecialPriceModelImpl;
import traffic.china.com.traffic.presenter.AreaSpecialPricePresenter;
import traffic.china.com.traffic.view.AreaSpecialPriceView;

public class AreaSpecialPricePresenterImpl implements AreaSpecialPricePresenter, BaseSingleLoadedListener<ResponseSpecialPriceEntity> {
    private Context mContext = null;
    AreaSpecialPriceView areaSpecialPriceView = null;
    AreaSpecialPriceModel areaSpecialPriceModel = null;

    public AreaSpecialPricePresenterImpl(Context context, AreaSpecialPriceView view) {
        mContext = context;
        areaSpecialPriceView = view;
        // The model receives both the context and this presenter, which it uses as its result
        // listener.
        areaSpecialPriceModel = new AreaSpecialPriceModelImpl(mContext, this);
    }

    @Override
    public void onSuccess(ResponseSpecialPriceEntity data) {
        areaSpecialPriceView.hideLoading();
        // A null data payload leaves the screen unchanged apart from hiding the indicator.
        if (data.getData() != null) {
            areaSpecialPriceView.showData(data);
        }
    }

    @Override
    public void onError(String msg) {
        areaSpecialPriceView.hideLoading();
    }

    @Override
    public void onException(String msg) {
        areaSpecialPriceView.hideLoading();
    }

    @Override
    public void initialized() {
        areaSpecialPriceModel.loadData(areaSpecialPriceView.getTAG());
    }

    @Override
    public void loading() {
        areaSpecialPriceView.showLoadingTime2(null);
    }
}
