/*
 * Shows a user's recharge records in a pull-to-refresh ListView. initViewsAndEvents wires a
 * ListViewDataAdapter whose rows are HistoryViewHolder instances, gives the list an empty view,
 * then creates the presenter and asks it for data at once. A pull-down calls the same loadData
 * again. The RechargeHistoryView methods close the loop: getUserId_2 supplies the id, refreshData
 * swaps the whole list and onRefreshComplete stops the spinner.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.adapter.ListViewDataAdapter;
import com.mitano.traffic.library.adapter.ViewHolderBase;
import com.mitano.traffic.library.adapter.ViewHolderCreator;
import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.widgets.XSwipeRefreshLayout;

import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.HistoryEntity;
import traffic.china.com.traffic.presenter.RechargeHistoryPresenter;
import traffic.china.com.traffic.presenter.impl.RechargeHistoryPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.RechargeHistoryView;

/**
 * 充值记录：the recharges of the last two months; pull down to load them again.
 */
public class RechargeHistoryActivity extends BaseActivity implements RechargeHistoryView,
        SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recharge_history_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.recharge_history_list)
    ListView historyList;
    @InjectView(R.id.recharge_history_empty)
    TextView historyEmpty;

    /**
     * Created in initViewsAndEvents; refreshData writes straight into its data list, so it has to
     * exist before any data arrives.
     */
    ListViewDataAdapter<HistoryEntity> adapter = null;
    RechargeHistoryPresenter presenter = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge_history;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_recharge_history_title));
        adapter = new ListViewDataAdapter<HistoryEntity>();
        adapter.setViewHolderCreator(new ViewHolderCreator<HistoryEntity>() {
            @Override
            public ViewHolderBase<HistoryEntity> createViewHolder(int position) {
                return new HistoryViewHolder();
            }
        });
        // With the empty view set, the ListView shows historyEmpty instead of rows whenever the
        // adapter holds zero items, for example after refreshData(null).
        historyList.setEmptyView(historyEmpty);
        historyList.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The activity is passed for both constructor arguments. The presenter is built only after
        // the adapter and refresh listener are set up, so results from this first loadData have a
        // list to fill.
        presenter = new RechargeHistoryPresenterImpl(this, this);
        presenter.loadData();
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads through the same path as the first load, and the spinner keeps
        // turning until onRefreshComplete runs.
        presenter.loadData();
    }

    @Override
    public String getUserId_2() {
        // Null when the application holds no user entity; otherwise that entity's userid.
        return getBaseApplication().getUserEntity() == null ? null
                : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public void refreshData(List<HistoryEntity> historyList) {
        // Replaces rather than appends: the old rows are cleared first, and a null list leaves the
        // adapter empty so the empty view shows. notifyDataSetChanged then redraws the list.
        adapter.getDataList().clear();
        if (historyList != null) {
            adapter.getDataList().addAll(historyList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * One recharge: date, time, phone, size and whether it went through (status "1").
     */
    class HistoryViewHolder extends ViewHolderBase<HistoryEntity> {
        TextView historyDate, historyTime, historyPhone, historyFlow, historyStatus;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // The row is inflated without a parent, and each TextView is then found by id inside
            // it.
            View layout = layoutInflater.inflate(R.layout.item_recharge_detail, null);
            historyDate = ButterKnife.findById(layout, R.id.recharge_data);
            historyTime = ButterKnife.findById(layout, R.id.recharge_time);
            historyPhone = ButterKnife.findById(layout, R.id.recharge_phone);
            historyFlow = ButterKnife.findById(layout, R.id.recharge_flow);
            historyStatus = ButterKnife.findById(layout, R.id.recharge_status);
            return layout;
        }

        @Override
        public void showData(int position, HistoryEntity itemData) {
            // A null create_time becomes an empty string so the length check below cannot throw.
            String time = itemData.getCreate_time() == null ? "" : itemData.getCreate_time();
            // create_time is "yyyy-MM-dd HH:mm:ss": the date and the time go in their own views.
            if (time.length() > 11) {
                // For a 19-character value, characters 0 to 9 are the date, index 10 is the space
                // that gets skipped, and 11 onward is HH:mm:ss. A length above 11 ensures both
                // substrings exist and the time has at least one character.
                historyDate.setText(time.substring(0, 10));
                historyTime.setText(time.substring(11));
            } else {
                // A shorter value goes whole into the date view, and the time view is set to
                // empty.
                historyDate.setText(time);
                historyTime.setText("");
            }
            historyPhone.setText(itemData.getMobile());
            // For example, a size of 30 shows as 30M.
            historyFlow.setText(itemData.getSize() + "M");
            // Only status "1" counts as success; any other value, null included, shows the failure
            // text.
            historyStatus.setText("1".equals(itemData.getStatus()) ? "成功" : "失败");
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
