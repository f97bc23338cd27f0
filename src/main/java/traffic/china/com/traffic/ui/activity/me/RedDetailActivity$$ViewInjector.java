/*
 * Binds the eight view fields of the red-packet detail screen. inject looks up each layout id
 * through the ButterKnife Finder on the given source and casts the result into the matching field
 * of the target activity. reset sets every one of those fields back to null. findRequiredView
 * fails when an id is absent, so the layout must contain all eight views, and each view must be of
 * the widget type its field declares or the cast fails.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RedDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.redbao_null_img, "field 'redbaoNullImg'");
        target.redbaoNullImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.redbag_null_rl, "field 'redbagNullRl'");
        target.redbagNullRl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.yuan_money_img, "field 'yuanMoneyImg'");
        target.yuanMoneyImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.redbao_num, "field 'redbaoNum'");
        target.redbaoNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.send_flow_num, "field 'sendFlowNum'");
        target.sendFlowNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.flow_redbao_lv, "field 'flowRedbaoLv'");
        target.flowRedbaoLv = (ListView) view;
        view = finder.findRequiredView(source, R.id.send_red_img, "field 'sendRedImg'");
        target.sendRedImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.redbag_exist_scl, "field 'redbagExistScl'");
        target.redbagExistScl = (LinearLayout) view;
    }

    /**
     * Drops every view reference bound by inject, so the activity no longer holds the views;
     * calling inject again rebinds them from a fresh source.
     */
    public static void reset(RedDetailActivity target) {
        target.redbaoNullImg = null;
        target.redbagNullRl = null;
        target.yuanMoneyImg = null;
        target.redbaoNum = null;
        target.sendFlowNum = null;
        target.flowRedbaoLv = null;
        target.sendRedImg = null;
        target.redbagExistScl = null;
    }
}
