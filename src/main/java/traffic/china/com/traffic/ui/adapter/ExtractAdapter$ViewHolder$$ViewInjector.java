/*
 * Binds the six TextView fields of ExtractAdapter.ViewHolder to the views under their ids in a
 * row, and can clear them again. inject looks up each id with findRequiredView, which fails when
 * the id is absent and names the quoted field in its message. It then casts the result, so a view
 * of another type fails the cast. reset sets every field back to null.
 */
package traffic.china.com.traffic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class ExtractAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExtractAdapter.ViewHolder target, Object source) {
    // Reused for each lookup; only the target's fields keep the results.
    View view;
    view = finder.findRequiredView(source, R.id.extract_data, "field 'extractData'");
    target.extractData = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_time, "field 'extractTime'");
    target.extractTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_type, "field 'extractType'");
    target.extractType = (TextView) view;
    view = finder.findRequiredView(source, R.id.extracting_amount, "field 'extractingAmount'");
    target.extractingAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_account, "field 'extractAccount'");
    target.extractAccount = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_state, "field 'extractState'");
    target.extractState = (TextView) view;
  }

  public static void reset(ExtractAdapter.ViewHolder target) {
    target.extractData = null;
    target.extractTime = null;
    target.extractType = null;
    target.extractingAmount = null;
    target.extractAccount = null;
    target.extractState = null;
  }
}
