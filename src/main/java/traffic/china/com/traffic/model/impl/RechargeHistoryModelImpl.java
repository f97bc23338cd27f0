/*
 * Asks the server for a user's recharge records between a start and an end time and forwards the
 * ResponseHistoryEntity reply or the Volley error message to the listener given at construction.
 * The request is tagged with requestTag and added to the shared Volley queue, so results arrive
 * later through the callbacks.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseHistoryEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.RechargeHistoryModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 充值记录的实现类
 */
public class RechargeHistoryModelImpl implements RechargeHistoryModel {

    BaseSingleLoadedListener<ResponseHistoryEntity> loadedListener = null;

    public RechargeHistoryModelImpl(BaseSingleLoadedListener<ResponseHistoryEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadHistorys(String requestTag, String startTime, String endTime, String userId) {

        // No check is made on the times or user id here, so an empty or reversed range is sent as
        // given.
        GsonRequest<ResponseHistoryEntity> gsonRequest = new GsonRequest<ResponseHistoryEntity>(UriHelper.getInstance().getRechargeHistory(startTime, endTime, userId), null, new TypeToken<ResponseHistoryEntity>() {
        }.getType(), new Response.Listener<ResponseHistoryEntity>() {

            @Override
            public void onResponse(ResponseHistoryEntity response) {
                // The reply goes to the listener whether or not the server reports success.
                loadedListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Parse failures and network failures both arrive as the raw Volley message, which
                // can be null.
                loadedListener.onException(error.getMessage());
            }
        });
        //设置是否缓存
        gsonRequest.setShouldCache(true);
        //给每个请求添加TAG，方便统一管理
        gsonRequest.setTag(requestTag);
        //拿到请求实例之后，还需要将他扔到请求队列之中
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }

}
