/*
 * Connects the activity-list screen to its model. loadListData asks the model for activities using
 * the view's tag. This presenter is passed to the model as its load listener, so it receives the
 * outcome. Every callback first hides the loading indicator, then either refreshes the list with
 * the response body or shows an error message. Item clicks go straight to the view for navigation.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.bean.ResponseActivityEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ActivesModel;
import traffic.china.com.traffic.model.impl.ActivesModelImpl;
import traffic.china.com.traffic.presenter.ActivesPresenter;
import traffic.china.com.traffic.view.ActivesView;

public class ActivesPresenterImpl implements ActivesPresenter,BaseSingleLoadedListener<ResponseActivityEntity> {
    Context context = null;
    ActivesView activesView = null;
    ActivesModel activesModel = null;

    public ActivesPresenterImpl(Context context, ActivesView activesView) {
        this.context = context;
        this.activesView = activesView;
        // The model is given this presenter as its listener, so onSuccess, onError and onException
        // below are the only way load results come back.
        activesModel = new ActivesModelImpl(this);
    }

    @Override
    public void loadListData() {
        activesModel.loadActivitys(activesView.getTAG());
    }

    @Override
    public void onItemClickListener(int position, ActivityEntity entity) {
        activesView.navigateToActivityDetail(entity);
    }

    @Override
    public void onSuccess(ResponseActivityEntity data) {
        activesView.hideLoading();
        // A response that arrived but reports failure is shown as an error using its info text,
        // and the list is left unchanged.
        if(data.isSuccess()){
            activesView.refreshListData(data.getBody());
        }else{
            activesView.showError(data.getInfo());
        }
    }

    @Override
    public void onError(String msg) {
        activesView.hideLoading();
        activesView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        activesView.hideLoading();
        activesView.showError(msg);
    }
}
