/*
 * Collects a star rating and a written comment and posts them to the server. The rating listener
 * keeps the latest value in grade. The button handler reads the text, refuses to send when both
 * inputs are empty, and otherwise calls uploadingDiscuss. processData parses the JSON reply, shows
 * the server's message on status -1, and makes showText visible on status 1.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.bean.ShareInviteEntity;
import traffic.china.com.traffic.ui.base.BaseActivity;

public class EarnImmediateGradeActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.ratingbar)
    RatingBar ratingbar;
    @InjectView(R.id.me_get_flow)
    Button meGetFlow;
    @InjectView(R.id.show_text)
    TextView showText;
    @InjectView(R.id.input_opinion_edt)
    EditText inputOpinionEdt;
    private String opinion=null;
    /**
     * Stays 0 until the rating bar reports a change. 0 is also what the empty-input check tests
     * for.
     */
    private float grade=0;
    BaseEntity entity=null;
    /**
     * Placeholder value that processData overwrites with each reply's status.
     */
    int status = 9;
    String info = null;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.earn_immediately_grade;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setBarTitle(getString(R.string.grade));
        setBarBackVisibility(true);
        meGetFlow.setOnClickListener(this);
        ratingbar.setOnRatingBarChangeListener(new RatingBarListener());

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields once super.onCreate has run.
        ButterKnife.inject(this);
    }
    private class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            grade = rating;
            Log.i("rating","" + grade);
        }
    }

    @Override
    public void onClick(View v) {
      opinion = inputOpinionEdt.getText().toString();
        switch (v.getId()) {
            case R.id.me_get_flow:
                // A request is sent when either input is present. Empty text with 3.5 stars sends
                // rank "3.5" and an empty comment. Text with no stars sends rank "0.0".
                if (opinion.isEmpty() && grade == 0) {
                    showToast("请输入评分或分数");
                    break;
                } else {
                    // The application must hold a UserEntity here, since getUserid is called on it
                    // directly.
                    uploadingDiscuss(getBaseApplication().getUserEntity().getUserid(), opinion, grade);
                }
        }
    }

    private void uploadingDiscuss(String userid, String opinion, float grade) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userid);
        // The rating is sent as the float's text form, such as "4.0".
        params.addBodyParameter("rank", String.valueOf(grade));
        params.addBodyParameter("comment", opinion);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/user/comment", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("result",responseInfo.result.toString());
                processData(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // No loading indicator is shown for this request; failure only raises a toast.
                showToast("网络异常");
            }
        });
    }

    private void processData(String result) {
        Gson gson = new Gson();
        // The reply is parsed as ShareInviteEntity but kept as BaseEntity. Statuses other than -1
        // and 1 change nothing on screen.
        entity = gson.fromJson(result,ShareInviteEntity.class);
         status = entity.getStatus();
         info = entity.getInfo();
        if (status == -1){
            showToast(info);
        }else if (status == 1){
            showText.setVisibility(View.VISIBLE);
        }
    }
}
