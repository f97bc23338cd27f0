/*
 * Routes each tap on the earn screen either to its target screen or to the login screen. The
 * choice depends only on the user id the view reports. The view supplies that id and also performs
 * the navigation, and all four handlers apply the same check.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;
import android.view.View;

import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.presenter.MainEarnPresenter;
import traffic.china.com.traffic.view.MainEarnView;

public class MainEarnPresenterImpl implements MainEarnPresenter {
	
	Context context = null;
	MainEarnView mainEarnView = null;

	public MainEarnPresenterImpl(Context context, MainEarnView mainEarnView) {
		this.context = context;
		this.mainEarnView = mainEarnView;
	}

	/**
	 * An id that CommonUtils.isEmpty treats as empty always sends the user to login, whichever
	 * entry was tapped; the View argument does not affect the branch.
	 */
	public void shareOnClick(View v) {
		if (!CommonUtils.isEmpty(mainEarnView.getUserId()))
			mainEarnView.navigateToShare();
		else
			mainEarnView.navigateToLogin();
	}

	public void scoreOnClick(View v) {
		if (!CommonUtils.isEmpty(mainEarnView.getUserId()))
			mainEarnView.navigateToScore();
		else
			mainEarnView.navigateToLogin();
	}

	public void agentPersonalOnClick(View v) {
		if (!CommonUtils.isEmpty(mainEarnView.getUserId()))
			mainEarnView.navigateToAgentPersonal();
		else
			mainEarnView.navigateToLogin();
	}

	public void agentCompanyOnClick(View v) {
		if (!CommonUtils.isEmpty(mainEarnView.getUserId()))
			mainEarnView.navigateToAgentCompany();
		else
			mainEarnView.navigateToLogin();
	}
	
}
