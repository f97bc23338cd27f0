/*
 * Binds the fragment's eight view fields to views found in source by resource id, and reset sets
 * the same eight fields to null. findRequiredView fails with the given field description when a
 * view is missing. Each cast fails with ClassCastException when the view found has a different
 * type. inject must run once the views exist, and reset drops the references when the view is torn
 * down.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class BankExtractCashFragment$$ViewInjector {
  /**
   * Each pair finds one required view and assigns it with the field's declared type, in the order
   * the fields are declared.
   */
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.BankExtractCashFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.extract_number, "field 'extractNumber'");
    target.extractNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.full_extract, "field 'fullExtract'");
    target.fullExtract = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhifubao_num, "field 'zhifubaoNum'");
    target.zhifubaoNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.second_zhifubao_num, "field 'secondZhifubaoNum'");
    target.secondZhifubaoNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.confirm_extract, "field 'confirmExtract'");
    target.confirmExtract = (Button) view;
    view = finder.findRequiredView(source, R.id.extract_success, "field 'extractSuccess'");
    target.extractSuccess = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_conversion, "field 'unitConversion'");
    target.unitConversion = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_hint, "field 'errorHint'");
    target.errorHint = (TextView) view;
  }

  public static void reset(traffic.china.com.traffic.ui.fragment.BankExtractCashFragment target) {
    target.extractNumber = null;
    target.fullExtract = null;
    target.zhifubaoNum = null;
    target.secondZhifubaoNum = null;
    target.confirmExtract = null;
    target.extractSuccess = null;
    target.unitConversion = null;
    target.errorHint = null;
  }
}
