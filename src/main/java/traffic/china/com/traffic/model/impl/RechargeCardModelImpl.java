/*
 * Submits a recharge-card top-up built from the user id, mobile number, card account and password,
 * and forwards the server's BaseEntity reply or the Volley error message to the listener given at
 * construction. The request is tagged with requestTag and queued on the shared Volley queue, so
 * the result arrives later through the callbacks.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.RechargeCardModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 充值卡充值的实现类
 */
public class RechargeCardModelImpl implements RechargeCardModel {

    BaseSingleLoadedListener<BaseEntity> loadedListener = null;

    public RechargeCardModelImpl(BaseSingleLoadedListener<BaseEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadCardRecharge(String requestTag, String userId, String mobile, String account, String password) {
        GsonRequest<BaseEntity> gsonRequest = new GsonRequest<BaseEntity>(UriHelper.getInstance().getRechargeCard(userId, mobile, account, password), null, new TypeToken<BaseEntity>() {
        }.getType(), new Response.Listener<BaseEntity>() {

            @Override
            public void onResponse(BaseEntity response) {
                // The reply is passed through unchecked; the listener decides from the BaseEntity
                // whether the top-up succeeded.
                loadedListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Parse failures are not told apart here, so a malformed body reports the raw
                // Volley message, which can be null.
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
