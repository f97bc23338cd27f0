/*
 * Fills one TextView with the hotline number after a fixed 官方热线 prefix. The number comes from the
 * application's UserEntity when one is held, and otherwise from a Volley request to ABOUT_US whose
 * JSON reply is read on arrival. The rest of the BaseActivity hooks are empty or return false or
 * null.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonParser;
import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.constants.ApiConstants;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 联系我们. The home banner opens it without a login: then the hotline, which the logged-in user
 * entity carries, comes from the server's about-us answer.
 */
public class ContactUsActivity extends BaseActivity {

    @InjectView(R.id.contact_us_phone)
    TextView contactUsPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_contact_us_title));
        // When a UserEntity is held, its phone is used directly and no request is made.
        UserEntity user = getBaseApplication().getUserEntity();
        if (user != null) {
            contactUsPhone.setText("官方热线：" + user.getPhone());
        } else {
            // A StringRequest built from just a URL and listeners is a GET. The error listener is
            // null, so on failure Volley delivers nothing and the text keeps whatever the layout
            // set.
            VolleyHelper.getInstance().getRequestQueue().add(new StringRequest(ApiConstants.Urls.ABOUT_US,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Reads data.phone from the reply; for example, {"data":{"phone":"X"}}
                            // gives 官方热线：X. Volley calls this listener on the main thread, so
                            // setting the text here is allowed.
                            contactUsPhone.setText("官方热线：" + JsonParser.parseString(response).getAsJsonObject()
                                    .getAsJsonObject("data").get("phone").getAsString());
                        }
                    }, null));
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
