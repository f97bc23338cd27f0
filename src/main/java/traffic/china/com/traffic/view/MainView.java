/*
 * Main screen contract whose only own method sets up the tab host.
 */
package traffic.china.com.traffic.view;

import traffic.china.com.traffic.view.base.BaseView;

public interface MainView extends BaseView {
    void initTabHost();
}
