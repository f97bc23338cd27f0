/*
 * Form for applying as a business agent: the user enters a company name, licence number, contact
 * person and contact phone, and the submit button validates and posts them. onCreateView and
 * onDestroyView bind and clear the injected views. onClick copies the four inputs into fields,
 * reveals a hint label for each empty one, and calls uploadingInfo only when all four are filled.
 * uploadingInfo sends a form POST and reports the result with a toast.
 */
package traffic.china.com.traffic.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.ui.base.BaseFragment;

/**
 * 提交公司资料
 */
public class CompanyAgentFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.company_name)
    EditText companyName;//公司名称
    @InjectView(R.id.business_licenseNo)
    EditText businessLicenseNo;//营业执照号码
    @InjectView(R.id.contact_person)
    EditText contactPerson;//联系人
    @InjectView(R.id.contact_phone)
    EditText contactPhone;//联系方式
    @InjectView(R.id.join_business_agent)
    Button joinBusinessAgent;//提交
    @InjectView(R.id.qingtianxie1)
    TextView qingtianxie1;
    @InjectView(R.id.qingtianxie2)
    TextView qingtianxie2;
    @InjectView(R.id.qingtianxie3)
    TextView qingtianxie3;
    @InjectView(R.id.qingtianxie4)
    TextView qingtianxie4;
    @InjectView(R.id.company_tel)
    TextView companyTel;
    
    /**
     * These hold the text read on the last submit tap; onClick overwrites all four before checking
     * them.
     */
    private String companyname = null;
    private String businessLicenseNum = null;
    private String contactperson = null;
    private String contactphone = null;

  @Override protected void onFirstUserVisible() {

  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected void initViewsAndEvents() {
      joinBusinessAgent.setOnClickListener(this);
      // Prefixes the phone number from the application's user entity with a hotline label, so
      // getUserEntity must be non-null here.
      companyTel.setText("官方热线："+getBaseApplication().getUserEntity().getPhone());
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_conpany_agent;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Injects the fields into the view the base class returns. onDestroyView undoes this with
        // ButterKnife.reset.
        ButterKnife.inject(this,inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    @Override
    public void onClick(View v) {
        // The inputs are read on every click, before the id switch, so the fields match the form
        // as it was at tap time.
        companyname = companyName.getText().toString();
        businessLicenseNum = businessLicenseNo.getText().toString();
        contactperson = contactPerson.getText().toString();
        contactphone = contactPhone.getText().toString();
        switch (v.getId()) {
            case R.id.join_business_agent:
                // Each empty input reveals its own hint, and several can show at once. This method
                // never hides a hint again.
                if(companyname.isEmpty()){
                    qingtianxie1.setVisibility(View.VISIBLE);
                }
                if(businessLicenseNum.isEmpty()){
                    qingtianxie2.setVisibility(View.VISIBLE);
                }
                if(contactperson.isEmpty()){
                    qingtianxie3.setVisibility(View.VISIBLE);
                }
                if(contactphone.isEmpty()){
                    qingtianxie4.setVisibility(View.VISIBLE);
                }else if(!companyname.isEmpty() && !businessLicenseNum.isEmpty() && !contactperson.isEmpty()){
                    uploadingInfo(companyname, businessLicenseNum, contactperson, contactphone);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 上传商务代理信息
     */
    private void uploadingInfo(String companyname, String businessLicenseNum, String contactperson, String contactphone) {
        // Sends the four values as the form body fields c_name, business_no, link_man and
        // link_type.
        RequestParams paramts = new RequestParams();
        paramts.addBodyParameter("c_name", companyname);
        paramts.addBodyParameter("business_no", businessLicenseNum);
        paramts.addBodyParameter("link_man", contactperson);
        paramts.addBodyParameter("link_type", contactphone);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/agent/cooperate", paramts,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        // A reply with status 1 shows a success toast; any other status shows the
                        // server's info text.
                        BaseEntity res = new Gson().fromJson(stringResponseInfo.result, BaseEntity.class);
                        showToast(res.getStatus() == 1 ? "提交成功" : res.getInfo());
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A transport failure shows a network-error toast and leaves the form as
                        // it is for another try.
                        showToast("网络异常");

                    }
                });
    }

}
