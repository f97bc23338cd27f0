/*
 * Guide screen contract: receives ready-made Android page views to display, and can move on to the
 * home page.
 */
package traffic.china.com.traffic.view;

import android.view.View;

import java.util.List;

import traffic.china.com.traffic.view.base.BaseView;

public interface GuideView extends BaseView {
    void initPageViews(List<View> pageViews);
    void navigateToHomePage();
}
