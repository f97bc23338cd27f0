/*
 * Runs a lucky-draw wheel. The start button posts the user id to the draw service, and the JSON
 * reply chooses where the drawn Circleview wheel should stop; five seconds later a dialog for the
 * prize, or for no prize, appears. The outer image spins continuously from initViewsAndEvents on.
 * place carries the outcome from processData to showDialog through a delayed handler task, which
 * onDestroy cancels.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import java.util.Random;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.LotteryEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.Circleview;
import traffic.china.com.traffic.utils.DensityUtil;

/**
 * 轮盘抽奖
 */
public class CircleActivity extends BaseActivity implements View.OnClickListener {
    private AlertDialog dialog;
    /**
     * Reply from the latest draw; onClick clears it before each new request.
     */
    private LotteryEntity entity;
    private int status;
    /**
     * Custom wheel built in initViewsAndEvents from the screen width and added to the Lottery
     * frame; processData tells it where to stop.
     */
    private Circleview circleView;
    @InjectView(R.id.waidian_img)
    ImageView waidianImg;
    @InjectView(R.id.begin_btn)
    Button beginBtn;
    RotateAnimation ra;
    /**
     * Runs the delayed dialog on the main thread; onDestroy empties its queue so no dialog opens
     * after the activity is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.main;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        // Each tap clears the previous result and sends a fresh draw request.
        entity = null;
        loadLottery();

    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.luckyRoller));

        FrameLayout FLayout = (FrameLayout) this.findViewById(R.id.Lottery);
        playAnimation();
        // The display width in pixels sizes the wheel, and its height is 300dp converted to
        // pixels, for example 900 pixels at a density of 3.
        int screenW = this.getWindowManager().getDefaultDisplay().getWidth();
        new Random();
        circleView = new Circleview(this, screenW);
        FLayout.addView(circleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, DensityUtil.dip2px(this, 300)));

        beginBtn.setOnClickListener(this);
    }

    //请求转盘数据
    private void loadLottery() {
        UserEntity userEntity = getBaseApplication().getUserEntity();
        // The user id is also kept in the field; without a user entity the request is still sent,
        // just with no userid parameter.
        this.userid = userEntity == null ? null : userEntity.getUserid();
        RequestParams params = new RequestParams();
        if (userid != null) {
            params.addBodyParameter("userid", userid);
        }
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.traffic.example/app/task/LuckDraw", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                processData(responseInfo.result);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络异常");
            }
        });
    }


    private int place = 0;
    //解析转盘数据
    private void processData(String data) {
        Gson gson = new Gson();
        entity = gson.fromJson(data, LotteryEntity.class);
        status = entity.getStatus();
        // Maps the prize to a dialog slot: 1 gives place 2, 2048 gives 3, 10 gives 4, anything
        // else 0. When isStopRoter() is true each place then picks a wheel stop: 2 gives 3, 3
        // gives 5, 4 gives 7, and 0 gives a random even stop from Lottery(). Example: liwu 2048
        // gives place 3, stop 5, and after five seconds the circle3 layout.
        place = entity.getLiwu() == 1 ? 2 : entity.getLiwu() == 2048 ? 3 : entity.getLiwu() == 10 ? 4 : 0;//liwu：中奖流量（M），-1 不中奖
        if (place == 1 && circleView.isStopRoter())
            circleView.setStopPlace(place);//停留在1kb
        if (place == 2 && circleView.isStopRoter())
            circleView.setStopPlace(3);//停留1M
        if (place == 3 && circleView.isStopRoter())
            circleView.setStopPlace(5);//停留2G
        if (place == 4 && circleView.isStopRoter())
            circleView.setStopPlace(7);//停留10M
        if (place == 0 && circleView.isStopRoter()) {
            circleView.setStopPlace(Lottery());//不中奖
        }
        // The flag is cleared after the stop place is chosen, so a later reply changes the stop
        // place only once isStopRoter() is true again.
        circleView.setStopRoter(false);
        Log.i("entity", entity.toString());

        // The delay is a fixed 5000 ms, not tied to the wheel's real stop; place is read when the
        // task runs, so a newer reply in between changes which dialog appears.
        handler.postDelayed(new Runnable() {
            public void run() {
                showDialog();//转盘停止后弹框
            }

        }, 5000);

    }


    private void showDialog() {
        // Each place opens a new centred dialog with its own layout; setContentView is called
        // after show() so the custom layout replaces the default alert content.
        if (place == 1) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.circle1);
            window.setGravity(Gravity.CENTER);
        }
        if (place == 2) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.circle2);
            window.setGravity(Gravity.CENTER);
        }
        if (place == 3) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.circle3);
            window.setGravity(Gravity.CENTER);
        }
        if (place == 4) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.circle4);
            window.setGravity(Gravity.CENTER);
        }
        if (place == 0) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.item_luck_no);
            window.setGravity(Gravity.CENTER);
        }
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

    String userid = null;

    public Integer Lottery() {
        // Math.random() lies in [0,1); times 4 and truncated it gives 0 to 3, which map to stop 2,
        // 4, 6 or 8. For example 0.6 gives 2.4, then 2, then stop 6.
        int ranNum = (int) (0 + (Math.random() * (4 - 0)));
        System.out.println(ranNum);
        return ((ranNum == 0) ? 2 : (ranNum == 1) ? 4
                : (ranNum == 2) ? 6 : (ranNum == 3) ? 8 : 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void playAnimation() {
        // Two full turns about the image's centre every 3000 ms at constant speed; 300 repeats
        // mean 301 runs, about 903 seconds of spinning.
        ra = new RotateAnimation(0.0f, 720.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        ra.setDuration(3000); //设置转动时间
        ra.setRepeatCount(300); //设置次数
        ra.setFillAfter(true);//设置时间完成后保持结束状态
        ra.setInterpolator(new LinearInterpolator());//LinearInterpolator，匀速动画
        waidianImg.startAnimation(ra);
    }

}
