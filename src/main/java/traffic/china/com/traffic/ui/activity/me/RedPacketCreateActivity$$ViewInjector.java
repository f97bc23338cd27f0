/*
 * Binds the six views of the red packet creation screen to the activity's fields, and clears them.
 * inject finds each required view by id in the source through the finder and casts it to the
 * field's type, including the custom expandable list. reset nulls the same six fields.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.CustomExpandableListView;

import traffic.china.com.traffic.R;

public class RedPacketCreateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.RedPacketCreateActivity target, Object source) {
    View view;
    // The description names the target field, which can differ from the id name, as expandList
    // does for new_redbag_send_expandList. It appears in the finder's error when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.new_redbag_send_expandList, "field 'expandList'");
    target.expandList = (CustomExpandableListView) view;
    view = finder.findRequiredView(source, R.id.new_redbag_send_editText, "field 'newRedbagSendEditText'");
    target.newRedbagSendEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_redbag_send_bagNum, "field 'newRedbagSendBagNum'");
    target.newRedbagSendBagNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_redbag_send_trafficNum, "field 'newRedbagSendTrafficNum'");
    target.newRedbagSendTrafficNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_redbag_send_allNum, "field 'newRedbagSendAllNum'");
    target.newRedbagSendAllNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_redbag_send_submit, "field 'newRedbagSendSubmit'");
    target.newRedbagSendSubmit = (Button) view;
  }

  /**
   * Clears exactly the fields set in inject, in the same order.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.me.RedPacketCreateActivity target) {
    target.expandList = null;
    target.newRedbagSendEditText = null;
    target.newRedbagSendBagNum = null;
    target.newRedbagSendTrafficNum = null;
    target.newRedbagSendAllNum = null;
    target.newRedbagSendSubmit = null;
  }
}
