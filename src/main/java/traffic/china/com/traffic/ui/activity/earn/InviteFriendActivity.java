package traffic.china.com.traffic.ui.activity.earn;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.presenter.InviteFriendPresenter;
import traffic.china.com.traffic.presenter.impl.InviteFriendPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.InviteFriendView;

/**
 * 邀请好友：shows the invite code, the number of invited friends and the flow earned by inviting.
 */
public class InviteFriendActivity extends BaseActivity implements InviteFriendView {

    @InjectView(R.id.invite_friend_code)
    TextView inviteFriendCode;
    @InjectView(R.id.invite_friend_num)
    TextView inviteFriendNum;
    @InjectView(R.id.invite_friend_flow)
    TextView inviteFriendFlow;

    InviteFriendPresenter presenter = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_invite_friend_title));
        presenter = new InviteFriendPresenterImpl(this, this);
        presenter.loadData();
    }

    @Override
    public String getUserId_2() {
        return getBaseApplication().getUserEntity() == null ? null
                : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public void showInviteCode(String inviteCode) {
        inviteFriendCode.setText(inviteCode);
    }

    @Override
    public void showInviteNum(String inviteNum) {
        inviteFriendNum.setText(inviteNum);
    }

    @Override
    public void showEranFlow(String eranFlow) {
        inviteFriendFlow.setText(eranFlow);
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
