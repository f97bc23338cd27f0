/*
 * Entry screen for the red packet features: it shows the layout, sets a title with a back button,
 * and routes taps on five views to other screens. initViewsAndEvents makes this activity the click
 * listener of all five injected views. onClick then switches on the tapped view's id and starts
 * the matching activity through readyGo. Only the personal send button passes extras, a bundle
 * whose package type is "0".
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 * 红包功能入口页面
 *
 */
public class RedPacketActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.myself_redbag_personal)
	ImageButton myself_redbag_personal;

	@InjectView(R.id.myself_get_redbag)
	ImageButton myself_get_redbag;

	@InjectView(R.id.myself_redbag_company)
	ImageButton myself_redbag_company;

	@InjectView(R.id.redbag_detail)
	TextView redbag_detail;


	@InjectView(R.id.redbag_rule_text)
	TextView redbag_rule_text;

	protected int getContentViewLayoutID() {
		return R.layout.myself_activity_redbag;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return true;
	}

	@Override
	protected void initViewsAndEvents() {
		// The five injected fields must already be bound when this runs. Every view registered
		// here has a matching case in onClick, so adding a listener needs a new case there too.
		setBarBackVisibility(true);
		setBarTitle(getString(R.string.myself_redbag));
		myself_redbag_personal.setOnClickListener(this);
		myself_redbag_company.setOnClickListener(this);
		redbag_detail.setOnClickListener(this);
		myself_get_redbag.setOnClickListener(this);
		redbag_rule_text.setOnClickListener(this);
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
		// Together with the mode below, this screen opens with a transition from the right.
		return true;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return BaseAppCompatActivity.TransitionMode.RIGHT;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.redbag_detail://红包明细
				readyGo(RedDetailActivity.class);
				break;
			case R.id.myself_redbag_personal://发红包
				// RedPacketCreateActivity reads this key in getBundleExtras and passes the value
				// on to onSendSubmit. This screen always sends "0".
				Bundle bundle = new Bundle();
				bundle.putString(RedPacketCreateActivity.PACKAGE_TYPE,
						"0");
				readyGo(RedPacketCreateActivity.class, bundle);
				break;
			case R.id.myself_redbag_company://发红包---企业版的
				// The company button opens a separate screen and passes no bundle.
				readyGo(CompanySendRedFirstActivity.class);
				break;
			case R.id.redbag_rule_text://红包规则
				readyGo(RedbagRuleActivity.class);
				break;
			case R.id.myself_get_redbag://抢红包  红包大厅
				readyGo(GetRedActivity.class);
				break;
		}
	}

}
