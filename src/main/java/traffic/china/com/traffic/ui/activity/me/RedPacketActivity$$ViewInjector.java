/*
 * Binds the five views of the red packet entry screen to fields of the activity, and clears them
 * again. inject finds each view by resource id in the given source through the finder, casts it to
 * the field's widget type and stores it. reset sets the same five fields back to null.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedPacketActivity$$ViewInjector {
  /**
   * Each lookup carries a text naming the target field, which ButterKnife uses in its error when
   * the id is missing from the layout. The cast throws ClassCastException if the layout holds a
   * different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.RedPacketActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myself_redbag_personal, "field 'myself_redbag_personal'");
    target.myself_redbag_personal = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.myself_get_redbag, "field 'myself_get_redbag'");
    target.myself_get_redbag = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.myself_redbag_company, "field 'myself_redbag_company'");
    target.myself_redbag_company = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.redbag_detail, "field 'redbag_detail'");
    target.redbag_detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.redbag_rule_text, "field 'redbag_rule_text'");
    target.redbag_rule_text = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigns, dropping the activity's references to the views.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.me.RedPacketActivity target) {
    target.myself_redbag_personal = null;
    target.myself_get_redbag = null;
    target.myself_redbag_company = null;
    target.redbag_detail = null;
    target.redbag_rule_text = null;
  }
}
