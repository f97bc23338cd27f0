/*
 * Screen for building a red packet order from a list of data packages, sending it, and then
 * opening payment. initViewsAndEvents wires an expandable list adapter and a presenter, then asks
 * the presenter to load package info. The answer arrives through initExpandListView, which fills
 * the adapter and a parallel list of per-package counts that start at zero. A child's add or
 * reduce tap goes to the presenter, and add also plays an animation of an image flying toward the
 * submit button. Submit builds a query from the non-zero counts for onSendSubmit; backSuccess
 * keeps the returned order fields, which navigateToPay bundles for PayActivity.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.widgets.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.RedbagEntity;
import traffic.china.com.traffic.bean.RedbagNumEntiry;
import traffic.china.com.traffic.presenter.RedPacketCreatePresenter;
import traffic.china.com.traffic.presenter.impl.RedPacketCreatePresenterImpl;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.adapter.RedbagSendAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.RedPacketCreateView;

/**
 * 红包创建页面
 *
 */
public class RedPacketCreateActivity extends BaseActivity implements
		RedPacketCreateView, RedbagSendAdapter.OnChildClickListener,View.OnClickListener{

	@InjectView(R.id.new_redbag_send_expandList)
	CustomExpandableListView expandList;

	@InjectView(R.id.new_redbag_send_editText)
	EditText newRedbagSendEditText;

	@InjectView(R.id.new_redbag_send_bagNum)
	TextView newRedbagSendBagNum;

	@InjectView(R.id.new_redbag_send_trafficNum)
	TextView newRedbagSendTrafficNum;

	@InjectView(R.id.new_redbag_send_allNum)
	TextView newRedbagSendAllNum;

	@InjectView(R.id.new_redbag_send_submit)
	Button newRedbagSendSubmit;

	RedbagSendAdapter adapter = null;

	private RedPacketCreatePresenter mPresenter = null;
	/**
	 * RedPacketActivity puts "0" under this key.
	 */
	public static final String PACKAGE_TYPE = "packageType";  //包类型
	private String packageType = null;
	/**
	 * Holds one count entry per loaded package, in the order the packages arrived. The same entry
	 * objects are added to the adapter's count list, so a change to an entry's num shows through
	 * both lists.
	 */
	private List<RedbagNumEntiry>datalists=new ArrayList<RedbagNumEntiry>();
	/**
	 * Replaced by a new layer on each setAnim call.
	 */
	private ViewGroup anim_mask_layout;//动画层
	private ImageView buyImg;//商品buy图片
	int num =0;
	private List<RedbagNumEntiry> redbagNumEntiries = new ArrayList<RedbagNumEntiry>();
	/**
	 * Filled by backSuccess and read by navigateToPay. They stay null until backSuccess runs.
	 */
	public String name ,orderNum,price,detail;
	/**
	 * Opened in initViewsAndEvents, which must happen before backSuccess writes to it.
	 */
	private SharedPreferences sp;
	protected int getContentViewLayoutID() {
		return R.layout.myself_activity_redbag_send_new;
	}

	@Override
	protected void getBundleExtras(Bundle bundle) {
		// Kept only to be passed as the first argument of onSendSubmit.
		packageType = bundle.getString(PACKAGE_TYPE);
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return true;
	}

	@Override
	protected void initViewsAndEvents() {
		setBarBackVisibility(true);
		setBarTitle(getString(R.string.myself_redbag_send));
		adapter = new RedbagSendAdapter(this);
		adapter.setOnChildClickListener(this);
		expandList.setGroupIndicator(null);
		expandList.setAdapter(adapter);
		newRedbagSendSubmit.setOnClickListener(this);
		mPresenter = new RedPacketCreatePresenterImpl(this, this);
		// The adapter is set before the load starts, because the result comes back through
		// initExpandListView, which writes into that adapter.
		mPresenter.loadRedbagInfo();
		sp = getSharedPreferences("pay", MODE_PRIVATE);
	}

	@Override
	public void initExpandListView(List<PackageEntity> data) {
		// Replaces the adapter's package list but appends count entries. For three packages, three
		// entries with num 0 and the package ids are added to datalists, then all of datalists is
		// appended to the adapter's count list.
		adapter.getDataList().clear();
		adapter.getDataList().addAll(data);
		for (int i =0;i < data.size(); i++ ){
			RedbagNumEntiry entity = new RedbagNumEntiry();
			entity.setNum(0);
			entity.setId(data.get(i).getId());
			datalists.add(entity);
		}
		adapter.getDataNum().addAll(datalists);
		adapter.notifyDataSetChanged();
		Log.e("datalists",datalists.toString());
		Log.i("data",data.toString());

	}

	@Override
	public void showAllPrice(int bagNum, String trafficNum, double allNum) {
		// The count gets the 个 suffix. onClick compares the text against "0个" to detect an empty
		// order, so this format and that check must match.
		newRedbagSendBagNum.setText(bagNum + "个");
		newRedbagSendTrafficNum.setText(trafficNum);
		newRedbagSendAllNum.setText(String.valueOf(allNum));
	}

	@Override
	public void navigateToPay() {
		// Uses the values saved by backSuccess and starts PayActivity for a result with request
		// code 0.
		Bundle priceBundle = new Bundle();
		priceBundle.putString("trafficNum", name);
		priceBundle.putString("payMoney", price);
		priceBundle.putString("orderNum", orderNum);
		priceBundle.putString("detail",detail);
		readyGoForResult(PayActivity.class,0,priceBundle);
	}

	@Override
	public String backSuccess(RedbagEntity entity) {
		name = entity.getName();
		orderNum = entity.getOrder();
		price = entity.getPrice();
		detail = entity.getDetail();
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("type","0");
		edit.putString("order",orderNum);
		edit.putString("uid",getUserId_2());
		edit.commit();
		return entity.getOrder();
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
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

	@Override
	public void onChlidClick(View v,int groupPosition, int childPosition) {
		int[]start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
		v.getLocationInWindow(start_location);//这是获取购买按钮的在屏幕的X、Y坐标
		// A fresh ImageView is made for each tap, and setAnim gives it its own overlay layer, so
		// several images can fly at once.
		buyImg = new ImageView(this);
		buyImg.setImageResource(R.drawable.ic_expand_child_btn);
		setAnim(buyImg, start_location);
		// The ImageView flies in from the start coordinates. The count and total change only
		// through the presenter, which reports back via showAllPrice.
		mPresenter.onRedbagAddClick((PackageEntity) adapter.getChild(groupPosition,childPosition));
	}

	@Override
	public void onChildReduceClick(View view,int groupPosition, int childPosition) {
		// Reduce only informs the presenter and plays no animation.
		mPresenter.onRedbagReduceClick((PackageEntity) adapter.getChild(groupPosition, childPosition));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.new_redbag_send_submit:
				// The check reads the displayed text rather than a count. Empty text, before any
				// showAllPrice call, or "0个" shows a toast instead of sending.
				String numstring = newRedbagSendBagNum.getText().toString();
				if(numstring.isEmpty() || numstring.equals("0个")){
					showToast("请先添加红包");
				}else {
					mPresenter.onSendSubmit(packageType,generateString().toString());
				}
				break;
		}
	}

	public String getUserId_2(){
		// Returns null when the application has no user entity. String concatenation in
		// generateString then writes "uid=null".
		return getBaseApplication().getUserEntity() == null ? null
				: getBaseApplication().getUserEntity().getUserid();
	}

	/**
	 * Builds "&uid=<uid>&ids=<id,...>&num=<n,...>" from the entries whose num is not zero, in list
	 * order, and cuts each trailing comma with substring. Example: entries (id 5, num 2), (id 7,
	 * num 0) and (id 9, num 1) with uid 12 give "&uid=12&ids=5,9&num=2,1". If every num is zero,
	 * each cut removes an "=" instead, giving "&uid=12&ids&num".
	 */
	private String generateString(){
		String uid = getUserId_2();
		StringBuilder idsBuilder = new StringBuilder();
		StringBuilder numsBuilder = new StringBuilder();
		StringBuilder queryBuilder = new StringBuilder();
		idsBuilder.append("&uid="+uid+"&ids=");
		for(int i = 0;i<datalists.size();i++){
			if(datalists.get(i).getNum() != 0){
				idsBuilder.append(datalists.get(i).getId());
				idsBuilder.append(",");
			}
		}
		String idsPart = idsBuilder.toString();
		numsBuilder.append(idsPart.substring(0, idsPart.length()-1));
		numsBuilder.append("&num=");
		for(int i = 0;i<datalists.size();i++){
			if(datalists.get(i).getNum() != 0){
				numsBuilder.append(datalists.get(i).getNum());
				numsBuilder.append(",");
			}
		}
		String numsPart = numsBuilder.toString();
		queryBuilder.append(numsPart.substring(0, numsPart.length()-1));
		return queryBuilder.toString();
	}

	/**
	 * @Description: 创建动画层
	 */
	private ViewGroup createAnimLayout() {
		// Adds a full-screen transparent LinearLayout to the window's decor view, so the flying
		// image is drawn on top of the screen content.
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;

	}

	/**
	 * @Description:将View添加到动画层
	 * @param vg 动画层
	 * @param view 执行动画的view
	 * @param location 坐标
	 * @return View
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
		// Places the view by left and top margins equal to its start window coordinates. These
		// land on the tapped spot because the layer fills the decor view from the window origin.
		int x = location[0];
		int y = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * @Description: 动画
	 */
	private void setAnim(final View v, int[] start_location) {
		anim_mask_layout = null;
		anim_mask_layout = createAnimLayout();
		anim_mask_layout.addView(v);//把动画小球添加到动画层
		final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
		int[] end_location = new int[2];//这是用来存储控件的X、Y坐标的数组
		newRedbagSendSubmit.getLocationInWindow(end_location);//提交按钮的坐标(动画目的地)

		//计算位移
		int endX = 0 + end_location[0] - start_location[0] + ((newRedbagSendSubmit.getWidth()/2)-40);//动画位移的X坐标
		int endY = end_location[1] - start_location[1];//动画位移的y坐标
		// X moves at a steady rate while Y accelerates, so together the image follows a curved,
		// falling path.
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		//设置动画执行次数
		translateAnimationX.setRepeatCount(0);
		//设置动画执行结束状态
		translateAnimationX.setFillAfter(true);
		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);//设置动画执行结束状态
		// Passing false lets each child keep its own interpolator. The set's 500 ms duration
		// applies to both children.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);//添加Y轴位移动画
		set.addAnimation(translateAnimationX);//添加X轴位移动画
		set.setDuration(500);//动画的执行的时间
		view.startAnimation(set);
		//动画监听事件
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation){
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The set does not fill after, so without hiding it here the image would jump back
				// to the tapped spot when the animation ends.
				v.setVisibility(View.GONE);//动画结束让动画暂时消失
			}
		});
	}
}
