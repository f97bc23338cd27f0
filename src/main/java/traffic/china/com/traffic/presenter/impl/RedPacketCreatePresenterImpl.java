/*
 * Backs the red-packet creation screen. It loads the packet list, keeps a running count, total
 * size and total price as the user adds or removes packets, and submits a query string to create
 * an order. The model reports to this presenter by event tag: the list goes to the view's
 * expandable list, and an order with status 1 goes to backSuccess and then the pay screen. The
 * totals are kept in total, size and price and are changed step by step, so each add and each
 * remove must be reported exactly once.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.mitano.traffic.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.ResponsePackageEntity;
import traffic.china.com.traffic.bean.ResponseRedbagEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RedPacketCreateModel;
import traffic.china.com.traffic.model.impl.RedPacketCreateModelImpl;
import traffic.china.com.traffic.presenter.RedPacketCreatePresenter;
import traffic.china.com.traffic.view.RedPacketCreateView;

public class RedPacketCreatePresenterImpl implements
		RedPacketCreatePresenter, BaseMultiLoadedListener<Object> {

	private Context mContext = null;
	private RedPacketCreateView mRedPacketCreateView = null;
	private RedPacketCreateModel mRedPacketCreateModel = null;
	private List<PackageEntity> selects = null;
	public ResponseRedbagEntity orderResponse;
	/**
	 * Running totals shown to the user; they change only in the add and remove handlers, and size
	 * is displayed with an "M" suffix.
	 */
	int total = 0;
	float size = 0;
	double price = 0;
	private ArrayList ids;
	private ArrayList nums;

	public RedPacketCreatePresenterImpl(Context context,
			RedPacketCreateView redPacketCreateView) {
		if (null == redPacketCreateView) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		} else {
			mContext = context;
			mRedPacketCreateView = redPacketCreateView;
			mRedPacketCreateModel = new RedPacketCreateModelImpl(this);
			selects = new ArrayList<PackageEntity>();
			ids = new ArrayList();
			nums = new ArrayList();
		}
	}

	@Override
	public void loadRedbagInfo() {
		mRedPacketCreateModel.loadRedbagList(mRedPacketCreateView.getTAG());

	}

	@Override
	public void onRedbagAddClick(PackageEntity packageEntity) {
		// selects keeps every added packet, but the loop overwrites addedSize and addedPrice on
		// each pass, so only the packet just appended counts. For example, adding a 10 MB packet
		// at 3.0 after a 5 MB one raises size by 10 and price by 3.0.
		selects.add(packageEntity);
		float addedSize = 0;
		double addedPrice = 0;
		for (PackageEntity p : selects) {
			addedSize = Float.parseFloat(p.getSize());
			// p_price is turned into a string before parsing; a size or price that is not numeric
			// throws NumberFormatException.
			addedPrice = Double.parseDouble(String.valueOf(p.getP_price()));
		}
		size += addedSize;
		price += addedPrice;
		total += 1;

		// Rounding to two decimals applies only to the displayed value: a stored price of
		// 0.30000000000000004 is shown as 0.3, while the stored sum stays unrounded.
		mRedPacketCreateView.showAllPrice(total, size + "M", Math.round(price*100)/100.0);
	}

	@Override
	public void onRedbagReduceClick(PackageEntity packageEntity) {
		// After a remove, selects holds only the removed packet and no longer reflects earlier
		// additions.
		selects.clear();
		selects.add(packageEntity);
		float removedSize = 0;
		double removedPrice = 0;
		for (PackageEntity p : selects) {
			removedSize = Float.parseFloat(p.getSize());
			removedPrice = Double.parseDouble(String.valueOf(p.getP_price()));
		}
		size -= removedSize;
		price -= removedPrice;
		Log.i("size2", "" + removedSize);
		Log.i("price2", "" + removedPrice);
		// total is decremented only while positive; at zero, size and price are reset to 0,
		// undoing the subtraction just made. For example, with total 1, size 5 and price 2.0,
		// removing that 5 MB packet gives 0, 0 and 0.0, and a further remove keeps all three at
		// zero.
		if (total > 0) {
			total -= 1;
		} else if (total == 0) {
			size = 0;
			price = 0.0;
		}
		mRedPacketCreateView.showAllPrice(total, size + "M", Math.round(price*100)/100.0);

	}

	@Override
	public void onSendSubmit(String packageType, String query) {

		mRedPacketCreateView.showLoading(null);
		// The query is sent exactly as the caller built it; loading stays visible until a callback
		// hides it.
		mRedPacketCreateModel
				.upLoadRedbag(mRedPacketCreateView.getTAG(), query);
		Log.e("ch",query);
		
	}

	/**
	 * Tag 0 is the packet list and tag 1 the created order; an order without status 1 shows the
	 * server's info.
	 */
	@Override
	public void onSuccess(int event_tag, Object data) {
		if (event_tag == RedPacketCreateModelImpl.GET_PACKAGE) {
			ResponsePackageEntity responsePackageEntity = (ResponsePackageEntity) data;
			if (responsePackageEntity.isSuccess()) {
				mRedPacketCreateView.initExpandListView(responsePackageEntity
						.getData());
			} else {
				mRedPacketCreateView.showError(CommonUtils
						.decodeUnicodeStr(responsePackageEntity.getInfo()));
			}
		} else if (event_tag == RedPacketCreateModelImpl.CREATE_PACKET) {
			// 这里是订单
			orderResponse = (ResponseRedbagEntity) data;
			if (orderResponse.getStatus() == 1) {
				
				mRedPacketCreateView.backSuccess(orderResponse.getData());
				mRedPacketCreateView.navigateToPay();
				// On success, loading is hidden after backSuccess and navigation; on failure it is
				// hidden before the error is shown.
				mRedPacketCreateView.hideLoading();
				Log.i("rrbe",""+orderResponse.getData());
			} else {
				mRedPacketCreateView.hideLoading();
				mRedPacketCreateView.showError(CommonUtils.decodeUnicodeStr(orderResponse.getInfo()));
			}

		}

	}

	@Override
	public void onError(String msg) {
		// Both error callbacks only hide loading, so the user sees no message.
		mRedPacketCreateView.hideLoading();
	}

	@Override
	public void onException(String msg) {
		mRedPacketCreateView.hideLoading();
	}

}
