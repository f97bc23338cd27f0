/*
 * Shows discounted data-package offers in a list, turning each ActivityEntity into a row with an
 * image, a built name, a struck-through old price and the current price. The constructor gives the
 * base adapter a creator that returns a new InfoViewHolder on every call. That holder's createView
 * inflates the row and keeps its views in fields, and showData relies on those fields to fill the
 * row from one entity.
 */
package traffic.china.com.traffic.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.adapter.ListViewDataAdapter;
import com.mitano.traffic.library.adapter.ViewHolderBase;
import com.mitano.traffic.library.adapter.ViewHolderCreator;
import com.nostra13.universalimageloader.core.ImageLoader;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ActivityEntity;

/**
 * 活动流量包适配器
 */
public class ActivityInfoAdapter  extends ListViewDataAdapter<ActivityEntity> {

    /**
     * Used only to read the format strings in showData.
     */
    private Context mContext;

    public ActivityInfoAdapter(Context context) {
        this.mContext = context;
        setViewHolderCreator(new ViewHolderCreator<ActivityEntity>() {
            @Override
            public ViewHolderBase<ActivityEntity> createViewHolder(int position) {
                return new InfoViewHolder();
            }
        });
    }

    /**
     * Keeps one row's views from createView so showData can fill them without looking them up
     * again.
     */
    class InfoViewHolder extends ViewHolderBase<ActivityEntity> {
        ImageView itemImage;
        TextView itemName, itemOldPrice, itemNowPrice;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View layout = layoutInflater.inflate(R.layout.item_recharge_activitys, null);
            itemImage = ButterKnife.findById(layout,R.id.main_recharge_discount_1);
            itemName = ButterKnife.findById(layout,R.id.main_recharge_discount_name_1);
            itemOldPrice = ButterKnife.findById(layout,R.id.main_recharge_price_1);
            itemNowPrice = ButterKnife.findById(layout,R.id.main_recharge_discount_price_1);
            return layout;
        }

        @Override
        public void showData(int position, ActivityEntity itemData) {
            ImageLoader.getInstance().displayImage(itemData.getImagepath(),itemImage);
            String range;
            String type;
            // getRange() and getOperatortype() must not be null, because equals is called on them;
            // range "0" picks the nationwide label and any other value picks the provincial one.
            if (itemData.getRange().equals("0"))
                range = "全国";
            else
                range = "省内";

            // Operator values "0" and "1" each pick their own label; every other value falls
            // through to the third label.
            if (itemData.getOperatortype().equals("0"))
                type = "移动";
            else if (itemData.getOperatortype().equals("1"))
                type = "联通";
            else type = "电信";
            // package_name is filled with the range label, the operator label and the package
            // size, in that order.
            itemName.setText(String.format(mContext.getString(R.string.package_name), range,type, itemData.getPackagesize()));
            itemOldPrice.setText(String.format(mContext.getString(R.string.old_price), itemData.getPackageprice()));
            // setFlags replaces every paint flag with strikethrough alone, so anti-aliasing has to
            // be turned back on afterwards; swapping these two lines would lose it.
            itemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            itemOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            itemNowPrice.setText(String.format(mContext.getString(R.string.now_price), itemData.getDiscountprice()));
        }
    }

}
