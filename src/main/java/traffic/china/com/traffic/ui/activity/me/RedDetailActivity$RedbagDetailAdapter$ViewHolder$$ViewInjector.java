/*
 * Wires the five views of one list row into a ViewHolder: inject finds each id under the row view
 * passed as source and casts it to the field's type, and reset nulls the same five fields.
 * ButterKnife.inject(this, view) in the ViewHolder constructor leads here, once per newly inflated
 * row, so recycled rows reuse the holder in their tag instead of looking the views up again.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedDetailActivity$RedbagDetailAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RedDetailActivity.RedbagDetailAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.data_tv, "field 'dataTv'");
        target.dataTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.again_send_btn, "field 'againSendBtn'");
        target.againSendBtn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.flow_size_tv, "field 'flowSizeTv'");
        target.flowSizeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.arr_iv, "field 'arrIv'");
        target.arrIv = (ImageView) view;
    }

    public static void reset(RedDetailActivity.RedbagDetailAdapter.ViewHolder target) {
        target.dataTv = null;
        target.timeTv = null;
        target.againSendBtn = null;
        target.flowSizeTv = null;
        target.arrIv = null;
    }
}
