/*
 * Loads activity data with one cached Volley GsonRequest to a fixed URL, then passes the parsed
 * ResponseActivityEntity or the error message to the listener given at construction. The request
 * is tagged with the caller's request code and added to the shared VolleyHelper queue.
 * loadActivitys returns at once, and the result arrives later through one of the two listener
 * calls.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseActivityEntity;
import traffic.china.com.traffic.constants.ApiConstants;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ActivesModel;
import traffic.china.com.traffic.utils.VolleyHelper;

public class ActivesModelImpl implements ActivesModel {

    /**
     * Receives every result of this model, and both callbacks call it without a null check, so it
     * must be set before loadActivitys runs.
     */
    BaseSingleLoadedListener<ResponseActivityEntity> loadedListener = null;

    public ActivesModelImpl(BaseSingleLoadedListener<ResponseActivityEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 获取活动信息
     *
     * @param requestCode
     */
    @Override
    public void loadActivitys(String requestCode) {
        // The URL is a constant, so every call asks for the same address and the request code only
        // sets the tag. The anonymous TypeToken subclass keeps the generic type, so Gson can parse
        // the body into ResponseActivityEntity.
        GsonRequest<ResponseActivityEntity> request = new GsonRequest<ResponseActivityEntity>(ApiConstants.Urls.ACTIVITYS_URL, null, new TypeToken<ResponseActivityEntity>() {
        }.getType(), new Response.Listener<ResponseActivityEntity>() {
            @Override
            public void onResponse(ResponseActivityEntity response) {
                loadedListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the message text reaches the listener, and it can be null when the
                // VolleyError carries no message.
                loadedListener.onException(volleyError.getMessage());
            }
        });
        //设置是否缓存
        request.setShouldCache(true);
        //给每个请求添加TAG，方便统一管理
        request.setTag(requestCode);
        // Queuing comes last, after the cache flag and tag are set, so the queued request already
        // carries both.
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
