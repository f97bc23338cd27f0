/*
 * Binds the fourteen views of the bank flow-extraction screen to the fragment's fields, and clears
 * them again later. inject looks up each id through the ButterKnife finder in the given source and
 * casts the view to the field's widget type. reset sets the same fields back to null. The fragment
 * calls inject right after its root view is inflated and calls reset when that view is destroyed,
 * so the fields hold views only between those two calls.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class BankExtractFlowFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so every id listed here must exist in the inflated layout. Each cast also requires the layout
   * to use the same widget class as the field, or it fails.
   */
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.BankExtractFlowFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.extract_phonenumber, "field 'extractPhonenumber'");
    target.extractPhonenumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.show_operator_ll, "field 'show_operator_ll'");
    target.show_operator_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.extract_operator_type, "field 'extract_operator_type'");
    target.extract_operator_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.locality_flow, "field 'localityFlow'");
    target.localityFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.nationwide_flow, "field 'nationwideFlow'");
    target.nationwideFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.resume_load, "field 'resumeLoad'");
    target.resumeLoad = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_success, "field 'extractSuccess'");
    target.extractSuccess = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_locality_flow, "field 'extractLocalityFlow'");
    target.extractLocalityFlow = (Button) view;
    view = finder.findRequiredView(source, R.id.extract_nationwide_flow, "field 'extractNationwideFlow'");
    target.extractNationwideFlow = (Button) view;
    view = finder.findRequiredView(source, R.id.locality_flow_rl, "field 'localityFlowRl'");
    target.localityFlowRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.nationwide_flow_rl, "field 'nationwideFlowRl'");
    target.nationwideFlowRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.checked_flow_size, "field 'checkedFlowSize'");
    target.checkedFlowSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.checked_flow_size_ll, "field 'checkedFlowSizeLl'");
    target.checkedFlowSizeLl = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references to a destroyed view
   * hierarchy; any code that reads these fields after this runs sees null.
   */
  public static void reset(traffic.china.com.traffic.ui.fragment.BankExtractFlowFragment target) {
    target.extractPhonenumber = null;
    target.show_operator_ll = null;
    target.extract_operator_type = null;
    target.localityFlow = null;
    target.nationwideFlow = null;
    target.resumeLoad = null;
    target.extractSuccess = null;
    target.extractLocalityFlow = null;
    target.extractNationwideFlow = null;
    target.localityFlowRl = null;
    target.nationwideFlowRl = null;
    target.gridView = null;
    target.checkedFlowSize = null;
    target.checkedFlowSizeLl = null;
  }
}
