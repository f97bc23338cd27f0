/*
 * Bottom sheet of share targets built in one go. The constructor makes grid items from two
 * parallel arrays, hooks the cancel button to dismiss, docks the window full width at the bottom
 * and shows the dialog. Callers add their handling afterwards with setOnItemClickListener, where
 * the clicked position indexes NAMES and IMAGES.
 */
package traffic.china.com.traffic.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import traffic.china.com.traffic.R;

/**
 * 分享弹出框：shows itself as soon as it is built. Each item is a HashMap whose "ItemText" is the
 * platform name the callers compare against, so those names must stay as they are.
 */
public class ShareDialog extends Dialog {

    /**
     * Parallel to IMAGES: entry i of each array makes grid item i, so both arrays must keep the
     * same length and order.
     */
    private static final String[] NAMES = {"新浪微博", "微信好友", "朋友圈", "QQ", "QQ空间", "短信"};
    private static final int[] IMAGES = {R.drawable.screen_share_weibo, R.drawable.screen_share_wechat,
            R.drawable.screen_share_moments, R.drawable.screen_share_qq, R.drawable.screen_share_qzone,
            R.drawable.screen_share_sms};

    private GridView gridView;

    public ShareDialog(Context context) {
        super(context);
        // This has to run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < NAMES.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", IMAGES[i]);
            map.put("ItemText", NAMES[i]);
            items.add(map);
        }
        gridView = findViewById(R.id.share_gridView);
        // SimpleAdapter puts ItemImage into share_item_image as a drawable resource and ItemText
        // into share_item_text.
        gridView.setAdapter(new SimpleAdapter(context, items, R.layout.share_item,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.share_item_image, R.id.share_item_text}));
        findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog is already on screen when the constructor returns, so the item listener is
        // attached to a grid that is already visible.
        show();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
