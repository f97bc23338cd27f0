/*
 * Binds the activity's refresh layout and grid view from the given source by resource id, and
 * clears both references again on reset.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.XSwipeRefreshLayout;

import traffic.china.com.traffic.R;

public class ActivesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivesActivity target, Object source) {
    View view;
    // A missing view makes the finder fail with a message naming the field, and the cast assumes
    // the layout holds an XSwipeRefreshLayout under this id.
    view = finder.findRequiredView(source, R.id.activity_main_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.discount_gridView, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  public static void reset(ActivesActivity target) {
    target.mSwipeRefreshLayout = null;
    target.gridView = null;
  }
}
