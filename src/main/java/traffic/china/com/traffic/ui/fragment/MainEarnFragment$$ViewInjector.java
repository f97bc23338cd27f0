/*
 * Binds the five view fields of MainEarnFragment to views found by resource id in source, and
 * clears them again. inject must run before the fragment reads these fields. reset nulls them so
 * the fragment no longer holds the views.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class MainEarnFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.MainEarnFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, naming the field in the message
    // instead of leaving it null.
    view = finder.findRequiredView(source, R.id.common_actionbar_title, "field 'actionBarTitle'");
    target.actionBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.earn_agent_personal, "field 'earn_agent_personal'");
    target.earn_agent_personal = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.earn_agent_company, "field 'earn_agent_company'");
    target.earn_agent_company = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.earn_share_btn, "field 'earnShareBtn'");
    target.earnShareBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.earn_workpoints_btn, "field 'earnWorkpointsBtn'");
    target.earnWorkpointsBtn = (ImageButton) view;
  }

  /**
   * Undoes inject field by field; the fragment's presenter and other state are left as they are.
   */
  public static void reset(traffic.china.com.traffic.ui.fragment.MainEarnFragment target) {
    target.actionBarTitle = null;
    target.earn_agent_personal = null;
    target.earn_agent_company = null;
    target.earnShareBtn = null;
    target.earnWorkpointsBtn = null;
  }
}
