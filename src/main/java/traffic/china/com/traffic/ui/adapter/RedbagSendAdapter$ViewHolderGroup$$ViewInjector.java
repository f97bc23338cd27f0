/*
 * Binds a group row's title TextView and arrow ImageView into a RedbagSendAdapter.ViewHolderGroup,
 * failing with the quoted field name when an id is absent; reset clears both fields.
 */
package traffic.china.com.traffic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedbagSendAdapter$ViewHolderGroup$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RedbagSendAdapter.ViewHolderGroup target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.redbag_expandlist_group_text, "field 'redbagExpandlistGroupText'");
    target.redbagExpandlistGroupText = (TextView) view;
    view = finder.findRequiredView(source, R.id.redbag_expandlist_group_img, "field 'redbagExpandlistGroupImg'");
    target.redbagExpandlistGroupImg = (ImageView) view;
  }

  public static void reset(RedbagSendAdapter.ViewHolderGroup target) {
    target.redbagExpandlistGroupText = null;
    target.redbagExpandlistGroupImg = null;
  }
}
