/*
 * Binds the contactUsPhone TextView by id through ButterKnife's Finder, failing with the quoted
 * field name if it is absent; reset sets the field back to null.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class ContactUsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.ContactUsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_us_phone, "field 'contactUsPhone'");
    target.contactUsPhone = (TextView) view;
  }

  public static void reset(traffic.china.com.traffic.ui.activity.me.ContactUsActivity target) {
    target.contactUsPhone = null;
  }
}
