/*
 * Base fragment for BaseView screens, with one loading dialog shared by the three show variants,
 * hideLoading and isLoading. Each show call inflates loading_dialog, dismisses any dialog still
 * showing and stores the new, non-cancelable one in loadingDialog. The timed variants also start a
 * thread that closes their own dialog after 3000 or 2000 ms. onDestroy dismisses the dialog and
 * cancels Volley requests tagged TAG_LOG.
 */
package traffic.china.com.traffic.ui.base;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.traffic.library.base.BaseLazyFragment;
import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.TrafficApplication;
import traffic.china.com.traffic.utils.VolleyHelper;
import traffic.china.com.traffic.view.base.BaseView;

public abstract class BaseFragment extends BaseLazyFragment implements BaseView {

    /**
     * Null until the first show call; after that it holds the last dialog, whether it is still
     * showing or not.
     */
    private Dialog loadingDialog = null;

    protected TrafficApplication getBaseApplication() {
        // getActivity() is set only while the fragment is attached, so this must be called between
        // attach and detach.
        return (TrafficApplication) getActivity().getApplication();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Each call replaces loadingDialog, dismissing the dialog already shown.
     */
    @Override
    public void showLoading(String msg) {
        // mContext comes from the base fragment and serves both as the inflater context and as the
        // owner of the dialog.
        View v = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if (!CommonUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        } else {
            // Unlike BaseActivity, an empty msg removes the tip view from the layout with GONE.
            tipTextView.setVisibility(View.GONE);
        }
        hideLoading();
        loadingDialog = new Dialog(mContext, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }
    /**
     * Builds the same dialog as showLoading, and a thread closes it after 3000 ms unless
     * hideLoading or a newer show call closes it first.
     */
    @Override
    public void showLoadingTime(String msg) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if (!CommonUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        } else {
            tipTextView.setVisibility(View.GONE);
        }
        hideLoading();
        loadingDialog = new Dialog(mContext, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        // Kept in a local so the thread dismisses this dialog and not whatever loadingDialog
        // refers to later.
        final Dialog dialog = loadingDialog;
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();


            }
        }.start();
    }
    @Override
    public void showLoadingTime2(String msg) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if (!CommonUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        } else {
            tipTextView.setVisibility(View.GONE);
        }
        hideLoading();
        loadingDialog = new Dialog(mContext, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        final Dialog dialog = loadingDialog;
        // Closes the dialog this call showed after 2000 ms; a newer dialog shown in the meantime
        // stays.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();


            }
        }.start();
    }

    @Override
    public void hideLoading() {
        // Skipping dismiss when nothing is showing means a repeated call does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isLoading() {
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    @Override
    public String getTAG() {
        return TAG_LOG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy: it closes a dialog left showing and cancels queued Volley
        // requests tagged TAG_LOG, the value getTAG returns.
        hideLoading();
        VolleyHelper.getInstance().getRequestQueue().cancelAll(TAG_LOG);
    }
}
