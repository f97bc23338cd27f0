/*
 * Sends a login request through Volley and reports the reply, parsed as ResponseLoginEntity, or an
 * error message to the listener given at construction. login builds the URL from the mobile number
 * and password through UriHelper, tags the request with requestTag and adds it to the shared
 * queue. The result arrives later through one of the two callbacks.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseLoginEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.LoginModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 登录接口的实现类
 */
public class LoginModelImpl implements LoginModel {

    /**
     * Receives every reply and every error; both callbacks call it without a null check, so it
     * must be set before a reply can arrive.
     */
    BaseSingleLoadedListener<ResponseLoginEntity> loadedListener = null;

    public LoginModelImpl(BaseSingleLoadedListener<ResponseLoginEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void login(String requestTag, String mobile, String password) {
        //拿到Volley的请求实例
        GsonRequest<ResponseLoginEntity> gsonRequest = new GsonRequest<ResponseLoginEntity>(UriHelper.getInstance().getLogin(mobile, password), null, new TypeToken<ResponseLoginEntity>() {
        }.getType(), new Response.Listener<ResponseLoginEntity>() {

            @Override
            public void onResponse(ResponseLoginEntity response) {
                // The reply is passed on unchecked, so the listener must look at it to tell a
                // rejected login from an accepted one.
                loadedListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A JsonSyntaxException cause means a body arrived but did not match
                // ResponseLoginEntity, so a fixed data-format message is reported instead of the
                // Volley text.
                if (error.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("数据格式错误");
                } else {
                    // All other failures pass the VolleyError message on, which can be null when
                    // the error carries no message.
                    loadedListener.onException(error.getMessage());

                }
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
