/*
 * Declares four click handlers, each receiving the clicked View: share, two agents, score.
 */
package traffic.china.com.traffic.presenter;

import android.view.View;

/**
 * 赚钱presenter
 */
public interface MainEarnPresenter {

    void shareOnClick(View v);

    void agentPersonalOnClick(View v);

    void agentCompanyOnClick(View v);

    void scoreOnClick(View v);
}
