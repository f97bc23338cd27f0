/*
 * Binds the seven registration views of RegisterActivity to its fields and clears them again: five
 * text fields, the register button and the code image. inject looks up each id in the source
 * through the Finder and casts it. reset sets the same seven fields to null.
 * ButterKnife.inject(this) in RegisterActivity.onCreate is what reaches inject.
 */
package traffic.china.com.traffic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RegisterActivity$$ViewInjector {
    /**
     * Every lookup is required, so a missing id fails with the quoted field name in the message.
     */
    public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.activity.RegisterActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_username, "field 'registerUsername'");
        target.registerUsername = (EditText) view;
        view = finder.findRequiredView(source, R.id.register_password, "field 'registerPassword'");
        target.registerPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.register_password_confirm, "field 'registerPasswordConfirm'");
        target.registerPasswordConfirm = (EditText) view;
        view = finder.findRequiredView(source, R.id.register_invitation_code, "field 'registerInvitationCode'");
        target.registerInvitationCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.register_becode, "field 'registerBecode'");
        target.registerBecode = (EditText) view;
        view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
        target.registerBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.iv_showCode, "field 'iv_showCode'");
        target.iv_showCode = (ImageView) view;
    }

    /**
     * Nulling the fields drops the activity's references to its views.
     */
    public static void reset(traffic.china.com.traffic.ui.activity.RegisterActivity target) {
        target.registerUsername = null;
        target.registerPassword = null;
        target.registerPasswordConfirm = null;
        target.registerInvitationCode = null;
        target.registerBecode = null;
        target.registerBtn = null;
        target.iv_showCode = null;
    }
}
