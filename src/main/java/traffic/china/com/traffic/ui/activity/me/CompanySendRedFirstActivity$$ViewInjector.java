/*
 * Binds the single companySendRedNext Button through ButterKnife's Finder, failing with the quoted
 * field name if the layout lacks the id; reset clears the field.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class CompanySendRedFirstActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.CompanySendRedFirstActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_send_red_next, "field 'companySendRedNext'");
    target.companySendRedNext = (Button) view;
  }

  public static void reset(traffic.china.com.traffic.ui.activity.me.CompanySendRedFirstActivity target) {
    target.companySendRedNext = null;
  }
}
