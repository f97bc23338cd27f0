/*
 * Lists recharge records from a ResponseRechargeDetailEntity, one row per entry of its data list,
 * showing date, time, phone number, size in megabytes and a success or failure label. Rows are
 * recycled: a passed-in view brings its holder in its tag, and a new row and holder are made only
 * when no view is passed in.
 */
package traffic.china.com.traffic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ResponseRechargeDetailEntity;

public class RechargeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be non-null with a non-null data list, whose size is the row count.
     */
    private ResponseRechargeDetailEntity datas;

    public RechargeAdapter(Context context,ResponseRechargeDetailEntity datas) {
        this.mContext = context;
        this.datas = datas;
    }
    @Override
    public int getCount() {
        return datas.data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;//提高listview列表项的效率  getView()方法作优化
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_recharge_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Needs at least 11 characters: indexes 0 to 9 give the date text and index 11 onward the
        // time text, skipping index 10.
        String time = datas.data.get(position).create_time;

        viewHolder.rechargeData.setText(""+time.substring(0, 10));
        viewHolder.rechargeTime.setText(""+time.substring(11));
        viewHolder.rechargePhone.setText(""+datas.data.get(position).mobile);
        // size is shown with an M suffix, so 30 shows "30M".
        viewHolder.rechargeFlow.setText(datas.data.get(position).size+"M");

        // Only status 1 shows success; any other value shows failure.
        if(datas.data.get(position).status==1)
            viewHolder.rechargeStatus.setText("成功");
        else
            viewHolder.rechargeStatus.setText("失败");
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.recharge_data)
        TextView rechargeData;
        @InjectView(R.id.recharge_time)
        TextView rechargeTime;
        @InjectView(R.id.recharge_phone)
        TextView rechargePhone;
        @InjectView(R.id.recharge_flow)
        TextView rechargeFlow;
        @InjectView(R.id.recharge_status)
        TextView rechargeStatus;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
