package traffic.china.com.traffic.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of ready-made views (the guide pages). The list starts empty and is filled by
 * the caller through getDataViews; the listener hears about each page as it is put on screen.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> dataViews = new ArrayList<View>();
    private ViewLazyInitializeListener onViewLazyInitializeListener = null;

    public ViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * This is the live list, not a copy. Views added after the pager is attached need
     * notifyDataSetChanged.
     */
    public List<View> getDataViews() {
        return dataViews;
    }

    public void setOnViewLazyInitializeListener(ViewLazyInitializeListener listener) {
        this.onViewLazyInitializeListener = listener;
    }

    @Override
    public int getCount() {
        return dataViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own view, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = dataViews.get(position);
        // A view can have only one parent; destroyItem removes it again so the pager can re-add it
        // later.
        container.addView(view);
        if (null != onViewLazyInitializeListener) {
            // Runs every time the page is added, not just the first time, so the listener must
            // tolerate repeat calls for the same view.
            onViewLazyInitializeListener.onViewLazyInitialize(view, position);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ViewLazyInitializeListener {
        void onViewLazyInitialize(View view, int position);
    }
}
