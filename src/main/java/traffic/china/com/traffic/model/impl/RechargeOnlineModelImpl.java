/*
 * Loads the recharge packages for a mobile number and submits an online recharge for a chosen
 * package, reporting both through one multi-result listener. A reply to loadPackegInfo is tagged
 * GET_LOAD and one to uploadPackegInfo GET_UPLOAD, while errors from either go to onException with
 * no code. Each request is tagged with requestTag and added to the shared Volley queue.
 */
package traffic.china.com.traffic.model.impl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponsePackageEntity;
import traffic.china.com.traffic.bean.ResponseRechargeBackEntivity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RechargeOnlineModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 在线充值的实现类
 */
public class RechargeOnlineModelImpl implements RechargeOnlineModel {

    /**
     * Codes passed first to onSuccess so the listener can tell the package list reply from the
     * recharge reply.
     */
    public static final int GET_LOAD = 0;
    public static final int GET_UPLOAD = 1;

    Context context;
    BaseMultiLoadedListener<Object> loadedListener;

    public RechargeOnlineModelImpl(Context context, BaseMultiLoadedListener<Object> onLoadedListener) {
        this.context = context;
        this.loadedListener = onLoadedListener;
    }

    @Override
    public void loadPackegInfo(String requestTag, String mobile) {

        GsonRequest<ResponsePackageEntity> gsonRequest = new GsonRequest<ResponsePackageEntity>(UriHelper.getInstance().getPackageInfo(mobile), null, new TypeToken<ResponsePackageEntity>() {
        }.getType(), new Response.Listener<ResponsePackageEntity>() {

            @Override
            public void onResponse(ResponsePackageEntity response) {
                // Passed on unchecked; the listener must read isSuccess or the data itself.
                loadedListener.onSuccess(GET_LOAD, response);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // onException carries no request code, so if both requests are in flight the
                // listener cannot tell which one failed.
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

    @Override
    public void uploadPackegInfo(String requestTag, String userId, String mobile, String pid) {

        // The package id pid is sent with the user id and mobile number; nothing here checks it
        // against the loaded package list.
        GsonRequest<ResponseRechargeBackEntivity> gsonRequest = new GsonRequest<ResponseRechargeBackEntivity>(UriHelper.getInstance().getOnlineRecharge(userId, mobile, pid), null, new TypeToken<ResponseRechargeBackEntivity>() {
        }.getType(), new Response.Listener<ResponseRechargeBackEntivity>() {

            @Override
            public void onResponse(ResponseRechargeBackEntivity response) {
                // The recharge reply reaches the listener whatever its status, tagged GET_UPLOAD.
                loadedListener.onSuccess(GET_UPLOAD, response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // As in loadPackegInfo, parse and network errors both arrive as the raw Volley
                // message, which can be null.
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
