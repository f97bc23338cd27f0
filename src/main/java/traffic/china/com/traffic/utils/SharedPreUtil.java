/*
 * Stores string values under keys in one private preferences file, traffic_shared, through a
 * single lazily created instance. Each call opens the file through the given context. Writes and
 * removals use commit, so they are on disk when the call returns.
 */
package traffic.china.com.traffic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值（键见 ApiConstants.SharedKeys），都以字符串保存
 */
public class SharedPreUtil {

    private static final String SHARED_NAME = "traffic_shared";

    private volatile static SharedPreUtil instance = null;

    private SharedPreUtil() {
    }

    public static SharedPreUtil getInstance() {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // make sure only one instance is created across threads.
        if (instance == null) {
            synchronized (SharedPreUtil.class) {
                if (instance == null) {
                    instance = new SharedPreUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getShared(Context context) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存
     */
    public void setMapByKey(Context context, String key, String value) {
        getShared(context).edit().putString(key, value).commit();
    }

    /**
     * 读取，没有保存过时返回 null
     */
    public String getMapStringByKey(Context context, String key) {
        return getShared(context).getString(key, null);
    }

    /**
     * 删除
     */
    public void clearMapStringByKey(Context context, String key) {
        getShared(context).edit().remove(key).commit();
    }
}
