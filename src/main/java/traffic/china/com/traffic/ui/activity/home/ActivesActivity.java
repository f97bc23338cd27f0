/*
 * Shows a pull-to-refresh grid of discount activities whose data comes from a presenter.
 * initViewsAndEvents builds the presenter, adapter and loading controller, then either starts a
 * load or shows a network-error view whose click retries. The presenter reports back through the
 * ActivesView methods: showLoading and hideLoading switch the overlay, refreshListData replaces
 * the adapter's list, and navigateToActivityDetail opens the purchase screen. Pull-down refresh
 * and grid taps forward to the same presenter.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.loading.VaryViewHelperController;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.widgets.XSwipeRefreshLayout;

import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.presenter.ActivesPresenter;
import traffic.china.com.traffic.presenter.impl.ActivesPresenterImpl;
import traffic.china.com.traffic.ui.adapter.ActivityInfoAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.ActivesView;

public class ActivesActivity extends BaseActivity implements ActivesView
        , SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.discount_gridView)
    GridView gridView;//GridView布局
    /**
     * Its list is the one the grid shows; onItemClick reads it by position and refreshListData
     * replaces its contents directly.
     */
    ActivityInfoAdapter infoAdapter = null;
    @InjectView(R.id.activity_main_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;//自定义下拉刷新layout
    /**
     * Null until initViewsAndEvents runs; showLoading and hideLoading skip it while it is null.
     */
    VaryViewHelperController mVaryViewHelperController = null;//布局切换对象
    ActivesPresenter presenter = null;//活动专区的presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.recharge_activitys;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.discount_grab));
        presenter = new ActivesPresenterImpl(this,this);//初始化活动专区的presenter
        infoAdapter = new ActivityInfoAdapter(this);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(infoAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mVaryViewHelperController = new VaryViewHelperController(mSwipeRefreshLayout);
        // Only a connected device starts a load at once; offline, the error view's click listener
        // calls the same loadListData, with no loading view shown first.
        if (NetUtils.isNetworkConnected(mContext)){
            if (mSwipeRefreshLayout != null) {
                mVaryViewHelperController.showLoading(null);
                presenter.loadListData();
            }
        }else {
            mVaryViewHelperController.showNetworkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadListData();
                }
            });
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-down reload; hideLoading later turns the spinner off through
        // setRefreshing(false).
        presenter.loadListData();
    }

    /**
     * item 被点击
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's list directly, so it must match the grid's item
        // order; the presenter gets both the index and the entity.
        presenter.onItemClickListener(position,infoAdapter.getDataList().get(position));
    }

    @Override
    public void showLoading() {
        if (mVaryViewHelperController!=null)
            mVaryViewHelperController.showLoading(null);
    }

    @Override
    public void hideLoading() {
        // Clears both kinds of progress at once, the overlay from the first load and the spinner
        // from a pull-down refresh, whichever one started the request.
        if (mVaryViewHelperController!=null)
            mVaryViewHelperController.restore();
        if (mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshListData(List<ActivityEntity> entities) {
        // Clears and refills the adapter's own list in place instead of swapping lists; an empty
        // result leaves the grid empty, and a null list makes addAll throw.
        infoAdapter.getDataList().clear();
        infoAdapter.getDataList().addAll(entities);
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToActivityDetail(ActivityEntity entity) {
        Bundle bundle = new Bundle();
        // The entity goes in under "purchasePackage" as a Serializable, so PurchaseActivity has to
        // read the same key.
        bundle.putSerializable("purchasePackage",entity);
        readyGo(PurchaseActivity.class,bundle);
    }
}
