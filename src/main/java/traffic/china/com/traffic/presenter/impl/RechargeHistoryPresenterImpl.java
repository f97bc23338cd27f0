/*
 * Loads the user's recharge history for a rolling two-month window ending now and hands it to the
 * view. loadData shows an error instead when the view has no user id. Otherwise the model fetches
 * the records and reports to this presenter. The presenter ends the view's refresh on every reply,
 * then shows either the records or an error message.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import java.util.Calendar;
import java.util.Date;

import traffic.china.com.traffic.bean.ResponseHistoryEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.RechargeHistoryModel;
import traffic.china.com.traffic.model.impl.RechargeHistoryModelImpl;
import traffic.china.com.traffic.presenter.RechargeHistoryPresenter;
import traffic.china.com.traffic.utils.TimeUtils;
import traffic.china.com.traffic.view.RechargeHistoryView;

public class RechargeHistoryPresenterImpl implements RechargeHistoryPresenter,
		BaseSingleLoadedListener<ResponseHistoryEntity> {

	Context context = null;
	RechargeHistoryView historyView = null;
	RechargeHistoryModel historyModel = null;

	public RechargeHistoryPresenterImpl(Context context,
			RechargeHistoryView historyView) {
		this.context = context;
		this.historyView = historyView;
		this.historyModel = new RechargeHistoryModelImpl(this);
	}

	@Override
	public void loadData() {
		String usesId = historyView.getUserId_2();
		if (CommonUtils.isEmpty(usesId)) {
			// No request is sent on this path, so onRefreshComplete is not called here.
			this.historyView.showError("未登录");
		} else {
			// 查询最近两个月的记录
			Calendar ca = Calendar.getInstance();
			ca.setTime(new Date());
			// The end stamp must be taken before the calendar is moved; computing start first
			// would leave both ends equal.
			String end = TimeUtils.getFormatTime(ca.getTime());
			// Calendar.add moves to the same day two months back, and a day that does not exist in
			// that month becomes the month's last day.
			ca.add(Calendar.MONTH, -2);
			String start = TimeUtils.getFormatTime(ca.getTime());
			historyModel.loadHistorys(historyView.getTAG(), start, end, usesId);
		}

	}

	@Override
	public void onSuccess(ResponseHistoryEntity data) {
		historyView.onRefreshComplete();
		if (data.isSuccess()) {// 请求成功
			historyView.refreshData(data.getBody());
		} else {// 请求失败
			// On failure the body is not shown; the server's info string, passed through
			// decodeUnicodeStr, is shown instead.
			historyView.showError(CommonUtils.decodeUnicodeStr(data.getInfo()));
		}
	}

	@Override
	public void onError(String msg) {
		historyView.onRefreshComplete();
		historyView.showError(msg);
	}

	@Override
	public void onException(String msg) {
		historyView.onRefreshComplete();
		historyView.showError(msg);
	}

}
