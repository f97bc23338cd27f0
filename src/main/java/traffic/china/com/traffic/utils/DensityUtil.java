package traffic.china.com.traffic.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtil {

    /**
     * dp 转成 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The + 0.5 rounds to nearest before truncation. For example, 3dp at density 1.5 gives 4.5
        // + 0.5, which is 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
