/*
 * Binds the six fields of RedbagSendAdapter.ViewHolderChild to the views under their ids in a
 * child row: an image, the name, price and count texts, and the add and reduce buttons, which are
 * RelativeLayouts. Each lookup uses findRequiredView, which fails with the quoted field name when
 * the id is absent, and each cast fails if the view has another type. reset sets all six fields to
 * null.
 */
package traffic.china.com.traffic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedbagSendAdapter$ViewHolderChild$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RedbagSendAdapter.ViewHolderChild target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_child_img, "field 'expandChildImg'");
    target.expandChildImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.expand_child_traffic_name, "field 'expandChildTrafficName'");
    target.expandChildTrafficName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expand_child_traffic_num, "field 'expandChildTrafficNum'");
    target.expandChildTrafficNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.expand_child_btn, "field 'expandChildBtn'");
    target.expandChildBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.reduce_child_btn, "field 'reduce_child_btn'");
    target.reduce_child_btn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.flow_num_tv, "field 'flow_num_tv'");
    target.flow_num_tv = (TextView) view;
  }

  public static void reset(RedbagSendAdapter.ViewHolderChild target) {
    target.expandChildImg = null;
    target.expandChildTrafficName = null;
    target.expandChildTrafficNum = null;
    target.expandChildBtn = null;
    target.reduce_child_btn = null;
    target.flow_num_tv = null;
  }
}
