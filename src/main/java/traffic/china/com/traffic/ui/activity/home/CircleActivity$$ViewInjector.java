/*
 * Binds the wheel's outer image and the start button to the activity by resource id and clears
 * both on reset; the activity sets the button's click listener itself.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class CircleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CircleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.waidian_img, "field 'waidianImg'");
    target.waidianImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.begin_btn, "field 'beginBtn'");
    target.beginBtn = (Button) view;
  }

  public static void reset(CircleActivity target) {
    target.waidianImg = null;
    target.beginBtn = null;
  }
}
