/*
 * Shows data packages in an expandable list with one group per entry of the traffic_operator
 * string array, where each group lists the packages whose tid equals the group position plus one.
 * The adapter creates the package list and the per-package count list empty and never adds to them
 * itself; it hands both out through getDataList and getDataNum. Once a listener is set, each child
 * row's add and reduce buttons notify it and then change both the shown count and the matching
 * RedbagNumEntiry count. The reduce button is kept unclickable while the count reads zero.
 */
package traffic.china.com.traffic.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.RedbagNumEntiry;

/**
 * 红包流量包适配器
 */
public class RedbagSendAdapter extends BaseExpandableListAdapter {

    /**
     * Loaded once in the constructor; its length sets the group count and its strings are the
     * group titles.
     */
    private String[] redbagType = null;
    private Context mContext = null;
    /**
     * One list shared by all groups; a package belongs to group g when its tid equals the string
     * form of g + 1.
     */
    private List<PackageEntity> packages = null;
    /**
     * Null until setOnChildClickListener is called, and while it is null the add and reduce
     * buttons change nothing.
     */
    private OnChildClickListener onChildClickListener = null;
    /**
     * Per-package counts, matched to packages by id; getChildView reads them into the count text
     * and the buttons update them.
     */
    private List<RedbagNumEntiry> lists = null;
    List list = new ArrayList();
    Map vh = new HashMap();

    public RedbagSendAdapter(Context context) {
        this.mContext = context;
        redbagType = context.getResources().getStringArray(R.array.traffic_operator);
        packages = new ArrayList<>();
        lists = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, not a copy, so entries added through it are the ones
     * getChildView later matches against.
     */
    public List getDataNum() {
        return lists;
    }

    public List<PackageEntity> getDataList() {
        return packages;
    }


    @Override
    public int getGroupCount() {
        return redbagType.length;
    }

    /**
     * Scans the whole package list on every call: group 0 counts packages with tid "1", and group
     * 2 counts those with tid "3". getTid() must not be null.
     */
    @Override
    public int getChildrenCount(int groupI) {
        int count = 0;
        for (PackageEntity child : packages) {
            if (child.getTid().equals(String.valueOf(groupI + 1))) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return redbagType[groupPosition];
    }

    /**
     * Returns the childI-th package, in list order, among those whose tid matches the group,
     * counting childI down on each match until it reaches zero. With tids "1", "2", "1" and group
     * 0, child 1 is the third package. Returns null when the group has fewer matches.
     */
    @Override
    public Object getChild(int groupI, int childI) {
        for (PackageEntity child : packages) {
            if (child.getTid().equals(String.valueOf(groupI + 1))) {
                if (childI == 0) {
                    return child;
                }
                childI--;
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupI, int childI) {
        return childI;
    }

    @Override
    public boolean hasStableIds() {
        // Each child's id is its position within its group, as each group's id is its position.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolderGroup;
        // A recycled group view carries its holder in its tag; only a missing view causes a new
        // inflate.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.redbag_expandlist_group, null);
            viewHolderGroup = new ViewHolderGroup(convertView);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        viewHolderGroup.redbagExpandlistGroupText.setText(getGroup(groupPosition).toString());
        // Expanded groups show the down arrow and collapsed groups show the up arrow.
        if (isExpanded) {
            viewHolderGroup.redbagExpandlistGroupImg.setImageResource(R.drawable.ic_expand_down);
        } else {
            viewHolderGroup.redbagExpandlistGroupImg.setImageResource(R.drawable.ic_expand_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild viewHolderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.redbag_expandlist_child, null);
            viewHolderChild = new ViewHolderChild(convertView);
            convertView.setTag(viewHolderChild);
        } else {
            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }

        // When this is null, no text or listeners are set, so a recycled row keeps whatever it
        // already showed.
        final PackageEntity p = (PackageEntity) getChild(groupPosition, childPosition);

        if (p != null) {
            viewHolderChild.expandChildTrafficName.setText(p.getSize() + "M流量包");
            viewHolderChild.expandChildTrafficNum.setText(String.format(mContext.getString(R.string.redpackage_price), p.getP_price()));
            ImageLoader.getInstance().displayImage(p.getPath(), viewHolderChild.expandChildImg);

            // The count text is set from every entry whose id equals the package id; with no match
            // it is left as it was.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getId().equals(p.getId())) {
                    viewHolderChild.flow_num_tv.setText(lists.get(i).getNum() + "");
                }
            }

            // Captured by the click listeners below, which run later and act on this row's views.
            final ViewHolderChild finalViewHolderChild = viewHolderChild;
            viewHolderChild.expandChildBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.parseInt below needs the count text to be an integer, or it throws.
                    if (onChildClickListener != null) {
                        onChildClickListener.onChlidClick(v, groupPosition, childPosition);
                        // The shown count goes up by one, so "2" becomes "3"; since it is then
                        // above zero, the reduce button is made clickable again.
                        String n = finalViewHolderChild.flow_num_tv.getText().toString();
                        finalViewHolderChild.flow_num_tv.setText(String.valueOf(Integer.parseInt(n) + 1));
                        if(Integer.parseInt(finalViewHolderChild.flow_num_tv.getText().toString())>0){
                            finalViewHolderChild.reduce_child_btn.setClickable(true);
                        }

                        // Every entry whose id matches is raised by one, so the stored count
                        // follows the shown one.
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).getId().equals(p.getId())) {
                                lists.get(i).setNum(lists.get(i).getNum() + 1);
                            }
                        }
                        Log.e("lists", lists.toString() + "");
                    }
                }
            });

            // Mirrors the add button but lowers the counts, calling the listener's reduce method
            // first.
            viewHolderChild.reduce_child_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildReduceClick(v, groupPosition, childPosition);

                        String n = finalViewHolderChild.flow_num_tv.getText().toString();
                        // Clamped at zero: "1" becomes "0", and "0" stays "0" because -1 is not
                        // above zero.
                        finalViewHolderChild.flow_num_tv.setText(String.valueOf(Integer.parseInt(n) - 1 > 0 ? Integer.parseInt(n) - 1 : 0));
                        // Reaching zero makes the reduce button unclickable until the add button
                        // raises the count again.
                        if(finalViewHolderChild.flow_num_tv.getText().toString().equals("0")){
                            finalViewHolderChild.reduce_child_btn.setClickable(false);
                        }
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).getId().equals(p.getId())) {
                                // Stored counts never go below zero; an entry already at zero is
                                // left unchanged.
                                if( lists.get(i).getNum()!=0)
                                lists.get(i).setNum(lists.get(i).getNum() - 1);
                            }
                        }
                        Log.e("lists", lists.toString() + "");
                    }
                }
            });
        }
        // Checked after setOnClickListener, which makes the view clickable again, so - does
        // nothing on a package with none added.
        if(viewHolderChild.flow_num_tv.getText().toString().equals("0")){
            viewHolderChild.reduce_child_btn.setClickable(false);
        }

        return convertView;
    }

    /**
     * Returning true lets the list treat taps on whole child rows as selections, alongside the
     * button clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces any earlier listener; passing null turns the add and reduce buttons back into
     * no-ops.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Receives the group and child position of the pressed button, which getChild maps back to a
     * package.
     */
    public interface OnChildClickListener {
        /**
         * onChlidClick is called for the add button and onChildReduceClick for the reduce button,
         * before the counts change.
         */
        void onChlidClick(View view, int groupPosition, int childPosition);

        void onChildReduceClick(View view, int groupPosition, int childPosition);
    }
    /**
     * Group ViewHolder
     */
    static class ViewHolderGroup {
        @InjectView(R.id.redbag_expandlist_group_text)
        TextView redbagExpandlistGroupText;
        @InjectView(R.id.redbag_expandlist_group_img)
        ImageView redbagExpandlistGroupImg;

        ViewHolderGroup(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Child ViewHolder
     */
    static class ViewHolderChild {
        @InjectView(R.id.expand_child_img)
        ImageView expandChildImg;
        @InjectView(R.id.expand_child_traffic_name)
        TextView expandChildTrafficName;
        @InjectView(R.id.expand_child_traffic_num)
        TextView expandChildTrafficNum;
        @InjectView(R.id.expand_child_btn)
        RelativeLayout expandChildBtn;
        @InjectView(R.id.reduce_child_btn)
        RelativeLayout reduce_child_btn;
        @InjectView(R.id.flow_num_tv)
        TextView flow_num_tv;

        ViewHolderChild(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
