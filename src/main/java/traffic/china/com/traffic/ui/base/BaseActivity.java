/*
 * Base activity for screens that implement BaseView, giving them a common action bar and one
 * loading dialog. setContentView looks up the back, title and setting views from the new layout,
 * and the bar setters act on those views only when they were found. Each showLoading variant
 * dismisses the current dialog before it stores a new one in loadingDialog, and hideLoading and
 * isLoading read that same field. onDestroy dismisses the dialog and cancels Volley requests
 * tagged with TAG_LOG, and subclasses choose through isApplyKitKatTranslucency whether onCreate
 * tints the system bar.
 */
package traffic.china.com.traffic.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.TrafficApplication;
import traffic.china.com.traffic.utils.VolleyHelper;
import traffic.china.com.traffic.view.base.BaseView;

public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView {

    /**
     * Views of the common action bar. They are null until setContentView runs, and stay null when
     * the layout has no view with that id.
     */
    protected ImageView actionBarBack;
    protected TextView actionBarTitle;
    protected TextView actionBarSetting;

    /**
     * Holds the dialog shown last by any showLoading variant, and keeps it after it is dismissed.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the subclass answers true, the system bar is tinted with the top_lan drawable.
        if (isApplyKitKatTranslucency()) {
            // 沉浸式状态栏
            setSystemBarTintDrawable(getResources().getDrawable(R.drawable.top_lan));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The lookups must follow super.setContentView, because before it the views do not exist;
        // each call reads them again, so a later layout replaces the bar references.
        super.setContentView(layoutResID);
        actionBarBack = ButterKnife.findById(this, R.id.common_actionbar_back);
        actionBarTitle = ButterKnife.findById(this, R.id.common_actionbar_title);
        actionBarSetting = ButterKnife.findById(this, R.id.common_actionbar_setting);
    }

    /**
     * Showing the back view also sets it to call finish(), which replaces any listener set
     * earlier. Hiding uses INVISIBLE, so the view keeps its space in the bar.
     */
    public void setBarBackVisibility(boolean visibility) {
        if (null != actionBarBack) {
            if (visibility) {
                actionBarBack.setVisibility(View.VISIBLE);
                actionBarBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                actionBarBack.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Works like the one-argument form but uses the caller's listener, so showing the view
     * finishes the activity only if that listener does.
     */
    public void setBarBackVisibility(boolean visibility, View.OnClickListener onClickListener) {
        if (null != actionBarBack) {
            if (visibility) {
                actionBarBack.setVisibility(View.VISIBLE);
                actionBarBack.setOnClickListener(onClickListener);
            } else {
                actionBarBack.setVisibility(View.INVISIBLE);
            }
        }
    }


    public void setBarTitle(String text) {
        if (null != actionBarTitle) {
            actionBarTitle.setText(text);
        }
    }

    /**
     * The text is always set, while a null listener leaves the listener the view already had.
     */
    public void setBarSetting(String text, View.OnClickListener onClickListener) {
        if (null != actionBarSetting) {
            actionBarSetting.setText(text);
            if (null != onClickListener) {
                actionBarSetting.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The cast throws ClassCastException unless the running Application is a TrafficApplication.
     */
    protected TrafficApplication getBaseApplication() {
        return (TrafficApplication) getApplication();
    }

    protected abstract boolean isApplyKitKatTranslucency();

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Each call inflates a new dialog in place of loadingDialog, dismissing the one already
     * showing.
     */
    @Override
    public void showLoading(String msg) {
        View v = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        // With an empty msg the tip view is made visible and keeps the text from the layout.
        if (!CommonUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
        }
        // Dismisses the previous dialog before the field is overwritten, so a showing dialog is
        // not left without a reference.
        hideLoading();
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        // The dialog is not cancelable, so the back key does not close it; only hideLoading or a
        // timer thread does.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }
   //显示5s等待时间
    @Override
    public void showLoadingTime(String msg) {
        View v = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if (!CommonUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
        }
        hideLoading();
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        final Dialog dialog = loadingDialog;
        // The background thread dismisses the dialog this call showed after 5000 ms; a newer
        // dialog shown in that window stays.
        new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt is only printed, and the dismiss below then runs at once.
                    sleep(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();


            }
        }.start();
    }

    //显示2s等待时间
    @Override
    public void showLoadingTime2(String msg) {
        View v = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if (!CommonUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
        }
        hideLoading();
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        final Dialog dialog = loadingDialog;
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
        // dismiss() releases the dialog's window; the object stays in the field, so isLoading
        // reports false afterwards while loadingDialog stays non-null.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isLoading() {
        // Returns false before any dialog has been shown and after the current dialog is
        // dismissed.
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    @Override
    public String getTAG() {
        return TAG_LOG;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing, then cancels queued Volley requests tagged
        // TAG_LOG so their responses are not delivered.
        hideLoading();
        VolleyHelper.getInstance().getRequestQueue().cancelAll(TAG_LOG);
    }
}
