/*
 * Lists withdrawal records from a ResponseExtractDetailEntity, one row per entry of its data list.
 * getView reuses a recycled row and the holder stored in its tag when one is passed in; otherwise
 * it inflates a row and tags it with a new holder. It then splits the record's create_time into
 * date and time and maps take_type and status to labels.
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
import traffic.china.com.traffic.bean.ResponseExtractDetailEntity;

public class ExtractAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Read on every call, so it must be non-null with a non-null data list, whose size is the row
     * count.
     */
    private ResponseExtractDetailEntity datas;
    public ExtractAdapter(Context context,ResponseExtractDetailEntity datas){
        this.mContext=context;
        this.datas=datas;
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
                    R.layout.item_extract_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // create_time must be at least 11 characters long: indexes 0 to 9 become the date text and
        // index 11 onward the time text, so for a 19-character value index 10 is dropped and
        // indexes 11 to 18 are shown.
        String time = datas.data.get(position).create_time;

        viewHolder.extractData.setText(""+time.substring(0, 10));
        viewHolder.extractTime.setText(""+time.substring(11));
        // take_type 2 gets the cash label and a 元 suffix, so take_num 50 shows "50元"; any other
        // type gets the traffic label and an M suffix.
        if(datas.data.get(position).take_type ==2){
            viewHolder.extractType.setText("现金");
            viewHolder.extractingAmount.setText(datas.data.get(position).take_num+"元");
        }else{
            viewHolder.extractType.setText("流量");
            viewHolder.extractingAmount.setText(datas.data.get(position).take_num+"M");
        }
        viewHolder.extractAccount.setText(""+datas.data.get(position).take_account);

        // Only status 1 shows success; every other status shows failure.
        if(datas.data.get(position).status==1)
        {
            viewHolder.extractState.setText("成功");
        }else{
            viewHolder.extractState.setText("失败");
        }

        return convertView;
    }

    /**
     * The constructor fills these fields through ButterKnife.inject, using the ids in the
     * annotations.
     */
    static class ViewHolder {
        @InjectView(R.id.extract_data)
        TextView extractData;
        @InjectView(R.id.extract_time)
        TextView extractTime;
        @InjectView(R.id.extract_type)
        TextView extractType;
        @InjectView(R.id.extracting_amount)
        TextView extractingAmount;
        @InjectView(R.id.extract_account)
        TextView extractAccount;
        @InjectView(R.id.extract_state)
        TextView extractState;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
