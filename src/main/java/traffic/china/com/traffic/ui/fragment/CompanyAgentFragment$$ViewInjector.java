/*
 * Binds the company-agent form of a CompanyAgentFragment: four text inputs, the submit button,
 * four hint labels and the hotline label. inject finds each id in source with the ButterKnife
 * Finder and casts it to the field's type. reset clears the same ten fields, and the fragment's
 * onDestroyView triggers it through ButterKnife.reset.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class CompanyAgentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompanyAgentFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if an id is missing from the inflated
    // layout, so no field is left null.
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = (EditText) view;
    view = finder.findRequiredView(source, R.id.business_licenseNo, "field 'businessLicenseNo'");
    target.businessLicenseNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.contact_person, "field 'contactPerson'");
    target.contactPerson = (EditText) view;
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.join_business_agent, "field 'joinBusinessAgent'");
    target.joinBusinessAgent = (Button) view;
    // The four qingtianxie labels line up with the four inputs above, in the same order. The
    // fragment shows a label when its input is empty.
    view = finder.findRequiredView(source, R.id.qingtianxie1, "field 'qingtianxie1'");
    target.qingtianxie1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.qingtianxie2, "field 'qingtianxie2'");
    target.qingtianxie2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.qingtianxie3, "field 'qingtianxie3'");
    target.qingtianxie3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.qingtianxie4, "field 'qingtianxie4'");
    target.qingtianxie4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.company_tel, "field 'companyTel'");
    target.companyTel = (TextView) view;
  }

  public static void reset(CompanyAgentFragment target) {
    target.companyName = null;
    target.businessLicenseNo = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.joinBusinessAgent = null;
    target.qingtianxie1 = null;
    target.qingtianxie2 = null;
    target.qingtianxie3 = null;
    target.qingtianxie4 = null;
    target.companyTel = null;
  }
}
