/*
 * Shows the invite screen's data. loadData asks the model for the user's personal info. onSuccess
 * casts the reply to ResponseMeEntiy and displays the invite code, the invited count and the
 * earned commission. The error and exception callbacks do nothing, so the screen stays as it was.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.bean.MeEntiy;
import traffic.china.com.traffic.bean.ResponseMeEntiy;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.InviteFriendModel;
import traffic.china.com.traffic.model.impl.InviteFriendModelImpl;
import traffic.china.com.traffic.presenter.InviteFriendPresenter;
import traffic.china.com.traffic.view.InviteFriendView;

public class InviteFriendPresenterImpl implements InviteFriendPresenter, BaseSingleLoadedListener<BaseEntity> {
    Context context = null;
    InviteFriendView inviteFriendView = null;
    InviteFriendModel inviteFriendModel = null;

    public InviteFriendPresenterImpl(Context context, InviteFriendView inviteFriendView) {
        this.context = context;
        this.inviteFriendView = inviteFriendView;
        inviteFriendModel = new InviteFriendModelImpl(this);
    }

    @Override
    public void loadData() {
        inviteFriendModel.loadPersonalInfo(inviteFriendView.getTAG(), inviteFriendView.getUserId_2());
    }

    @Override
    public void onSuccess(BaseEntity data) {
        // The listener is typed BaseEntity, but this cast requires the model to deliver a
        // ResponseMeEntiy; any other subtype would throw ClassCastException.
        MeEntiy me = ((ResponseMeEntiy) data).getData();
        // A null payload leaves all three fields unchanged.
        if (me != null) {
            inviteFriendView.showInviteCode(me.getCode());
            // The count is shown with a suffix appended, so 3 becomes "3人".
            inviteFriendView.showInviteNum(me.getCount() + "人");
            inviteFriendView.showEranFlow(me.getCommission());
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onException(String msg) {

    }
}
