/*
 * Collects a phone number, the password twice, an invitation code and a verification code, and
 * registers through a RegisterPresenterImpl. A code image from the Code singleton is shown, and
 * tapping it draws a new one. The register button first checks the phone number, then compares the
 * typed code with the one shown, and only after both pass calls presenter.register. The
 * RegisterView getters and checkInput expose the fields to the presenter, and regiterSuccess saves
 * the credentials and moves on to login.
 */
package traffic.china.com.traffic.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.presenter.RegisterPresenter;
import traffic.china.com.traffic.presenter.impl.RegisterPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.Code;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.view.RegisterView;

@SuppressWarnings("FieldCanBeLocal")
public class RegisterActivity extends BaseActivity implements RegisterView,View.OnClickListener {
    private final int EVENT_CODE = 1001;
    @InjectView(R.id.register_username)
    EditText registerUsername;

    @InjectView(R.id.register_password)
    EditText registerPassword;

    @InjectView(R.id.register_password_confirm)
    EditText registerPasswordConfirm;

    @InjectView(R.id.register_invitation_code)
    EditText registerInvitationCode;

    @InjectView(R.id.register_becode)
    EditText registerBecode;

    @InjectView(R.id.register_btn)
    Button registerBtn;

    @InjectView(R.id.iv_showCode)
    ImageView iv_showCode;
    RegisterPresenter presenter = null;
    /**
     * Latest text of the phone field, set by EditChangedListener. It is null until the first edit,
     * so a register tap before any typing shows the phone error.
     */
    String moblie;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.register_title));
        presenter = new RegisterPresenterImpl(this,this);
        registerBtn.setOnClickListener(this);
        iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
        // realCode is taken from the same Code instance right after the image is drawn, and the
        // register tap compares the typed code against it.
        realCode = Code.getInstance().getCode();
        iv_showCode.setOnClickListener(this);
        registerUsername.addTextChangedListener(new EditChangedListener());


    }
    private String realCode;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_showCode:
                iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
                realCode=Code.getInstance().getCode();
                break;
            case R.id.register_btn:
                // Checks run in order. A bad phone number marks the field and stops. Otherwise the
                // typed code must equal realCode exactly, case included, before register is
                // called.
                if(CommonUtils.isEmpty(moblie)||!CommonUtils.isMobile(moblie)){
                    registerUsername.setError("输入号码有误");
                }else{
                    String phoneCode = registerBecode.getText().toString();
                    if (phoneCode.equals(realCode)){
                        presenter.register();
                    }else{
                        showToast("验证码错误");
                    }
                }

                break;
        }

    }

    class EditChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            moblie = registerUsername.getText().toString();
            // Caps the number at 11 characters. Typing a twelfth character deletes the last one
            // and writes the 11 back with setText. That runs this watcher again with 11
            // characters, and the cursor is then moved to the end.
            if (moblie.length() > 11) {
                s.delete(moblie.length() - 1, moblie.length());
                registerUsername.setText(s);
                registerUsername.setSelection(s.length());
            } else {
                // A well-formed number of at most 11 characters drops focus from the field; an
                // empty or invalid one leaves the field as it is.
                if(CommonUtils.isEmpty(moblie)||!CommonUtils.isMobile(moblie)){

                }else{
                    registerUsername.clearFocus();
                }
            }

        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void autoLoginSucc(UserEntity userEntity) {
        getBaseApplication().setUserEntity(userEntity);

    }

    @Override
    public String getMobile() {
        return registerUsername.getText().toString();
    }

    @Override
    public String getPwd() {
        return registerPassword.getText().toString();
    }

    @Override
    public String getPwdConfirm() {
        return registerPasswordConfirm.getText().toString();
    }

    @Override
    public String getInviteCode() {
        return registerInvitationCode.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return registerBecode.getText().toString();
    }

    @Override
    public void starTimer() {

    }

    @Override
    public void showValidationError() {
        registerBecode.setError("验证码错误");
    }

    @Override
    public boolean checkInput() {

        // Checks stop at the first failure, so only one field is marked at a time, in this order:
        // username, password, confirmation, whether the two passwords match, then the verification
        // code. The invitation code is never checked, so it may stay empty.
        boolean result = false;

        if(CommonUtils.isEmpty(registerUsername.getText().toString())){
            registerUsername.setError("不能为空");
        }else   if(CommonUtils.isEmpty(registerPassword.getText().toString())){
            registerPassword.setError("不能为空");
        }else   if(CommonUtils.isEmpty(registerPasswordConfirm.getText().toString())){
            registerPasswordConfirm.setError("不能为空");
        }else if(!registerPasswordConfirm.getText().toString().equals(registerPassword.getText().toString())){
            registerPasswordConfirm.setError("两次输入不一致");
        }else if(CommonUtils.isEmpty(registerBecode.getText().toString())){
            registerBecode.setError("不能为空");
        }else{
            result = true;
        }

        return result;
    }

    @Override
    public void regiterSuccess() {
        showToast("注册成功");
        // Saves the entered number and password under user_id and user_pwd before asking the
        // presenter for login and closing this screen.
        SharedPreUtil.getInstance().setMapByKey(this,"user_id",registerUsername.getText().toString());
        SharedPreUtil.getInstance().setMapByKey(this,"user_pwd",registerPassword.getText().toString());
        presenter.goLogin();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through RegisterActivity$$ViewInjector.inject.
        ButterKnife.inject(this);

    }
}
