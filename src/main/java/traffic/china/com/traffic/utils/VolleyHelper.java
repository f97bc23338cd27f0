/*
 * Keeps one Volley RequestQueue for the app behind a lazily created singleton. init must run
 * before getRequestQueue, which returns null until then, and a repeated init stops the old queue
 * and replaces it.
 */
package traffic.china.com.traffic.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的 Volley 请求队列，在 TrafficApplication 中初始化
 */
public class VolleyHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static VolleyHelper instance = null;
    private RequestQueue mRequestQueue = null;

    private VolleyHelper() {
    }

    public static VolleyHelper getInstance() {
        if (instance == null) {
            synchronized (VolleyHelper.class) {
                if (instance == null) {
                    instance = new VolleyHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // 再次初始化时先停掉旧的队列
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        // Built from the application context, so the queue does not hold on to an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
