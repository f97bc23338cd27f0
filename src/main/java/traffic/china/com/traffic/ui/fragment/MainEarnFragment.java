/*
 * Shows the earn page: a titled screen with four image buttons whose clicks are handed to a
 * presenter, which can call back into this fragment's navigate methods to open the matching
 * activity. The presenter is created in initViewsAndEvents, after the views are injected, so click
 * handling depends on that setup. getUserId exposes the stored user's id, or null when there is
 * none, and navigateToLogin gives a route to the login screen.
 */
package traffic.china.com.traffic.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.presenter.MainEarnPresenter;
import traffic.china.com.traffic.presenter.impl.MainEarnPresenterImpl;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.earn.ContactWeActivity;
import traffic.china.com.traffic.ui.activity.earn.EarnAgentPersonalActivity;
import traffic.china.com.traffic.ui.activity.earn.EarnImmediateGradeActivity;
import traffic.china.com.traffic.ui.activity.earn.InviteFriendActivity;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.MainEarnView;

@SuppressLint("HandlerLeak")
public class MainEarnFragment extends BaseFragment implements MainEarnView, View.OnClickListener{
	@InjectView(R.id.common_actionbar_title)
	TextView actionBarTitle;
	
	@InjectView(R.id.earn_agent_personal)
	ImageButton earn_agent_personal;
	
	@InjectView(R.id.earn_agent_company)
	ImageButton earn_agent_company;
	
	@InjectView(R.id.earn_share_btn)
	ImageButton earnShareBtn;
	
	@InjectView(R.id.earn_workpoints_btn)
	ImageButton earnWorkpointsBtn;
	
	/**
	 * Stays null until initViewsAndEvents runs, so onClick relies on that setup having happened
	 * first.
	 */
	MainEarnPresenter presenter = null;

	@Override
	protected void onUserInvisible() {
		
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {

	}
	
	@Override
	protected View getLoadingTargetView() {
		
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		// Passing this lets the presenter respond to clicks by calling the MainEarnView navigate
		// methods below.
		presenter = new MainEarnPresenterImpl(mContext, this);
		actionBarTitle.setText(getString(R.string.earn_page));
		
		// All four buttons share this fragment as their listener, and onClick tells them apart by
		// id.
		earn_agent_personal.setOnClickListener(this);
		earn_agent_company.setOnClickListener(this);
		earnShareBtn.setOnClickListener(this);
		earnWorkpointsBtn.setOnClickListener(this);
	}

	@Override
	protected int getContentViewLayoutID() {

		return R.layout.main_earn_page;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
		
	}

	@Override
	protected boolean isBindEventBusHere() {
		
		// Event bus binding is declined here, which matches the empty onEventComming above.
		return false;
	}
	
	@Override
	public void onClick(View v) {
		// Each button id maps to exactly one presenter callback, which receives the clicked view;
		// any other id does nothing.
		switch (v.getId()) {
		case R.id.earn_share_btn:
			presenter.shareOnClick(v);
			break;
		case R.id.earn_agent_personal:
			presenter.agentPersonalOnClick(v);
			break;
		case R.id.earn_workpoints_btn:
			presenter.scoreOnClick(v);
			break;
		case R.id.earn_agent_company:
			presenter.agentCompanyOnClick(v);
			break;
		}
	}

	@Override
	public void navigateToShare() {
		readyGo(InviteFriendActivity.class);
	}

	@Override
	public void navigateToScore() {
		readyGo(EarnImmediateGradeActivity.class);
	}

	@Override
	public void navigateToAgentPersonal() {
		readyGo(EarnAgentPersonalActivity.class);
	}

	@Override
	public void navigateToAgentCompany() {
		readyGo(ContactWeActivity.class);
	}

	@Override
	public void navigateToLogin() {
		readyGo(LoginActivity.class);
	}

	@Override
	public String getUserId() {
		// Reads the user entity twice: it returns null when no user is stored, otherwise that
		// user's id.
		return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
	}
}
