/*
 * Sends registration and login requests through a shared Volley queue and reports each outcome to
 * one listener. Each method builds a GsonRequest from a UriHelper URL and has the reply parsed
 * into its response entity. It then hands the entity to onSuccess with a code, REGISTER or
 * AUTO_LOGIN, so the shared listener can tell the replies apart. Failures go to onException as a
 * message string.
 */
package traffic.china.com.traffic.model.impl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseLoginEntity;
import traffic.china.com.traffic.bean.ResponseRegisterEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RegisterModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class RegisterModelImpl implements RegisterModel {

    /**
     * Receives the results of both requests; the int code passed with each success says which
     * request produced it.
     */
    BaseMultiLoadedListener<Object> listener = null;

    Context context = null;
    /**
     * Codes passed as the first argument of onSuccess; they must stay distinct so a listener
     * shared by register and autoLogin can tell the replies apart.
     */
    public static final int AUTO_LOGIN = 0;
    public static final int REGISTER = 1;
    public RegisterModelImpl(Context context,BaseMultiLoadedListener<Object> listener) {
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void register(String requestTag,String username, String password, String becode) {
        // The URL from UriHelper carries username, password and becode; the reply is parsed into a
        // ResponseRegisterEntity using the TypeToken's type.
        GsonRequest<ResponseRegisterEntity> gsonRequest=new GsonRequest<>(
                UriHelper.getInstance().getRegister(username,password,becode),
                null, new TypeToken<ResponseRegisterEntity>() {
        }.getType(), new Response.Listener<ResponseRegisterEntity>() {
            @Override
            public void onResponse(ResponseRegisterEntity response) {
                // The parsed entity is forwarded without checking its contents, so the listener
                // must inspect it for a server-side failure.
                listener.onSuccess(REGISTER,response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A JsonSyntaxException cause means a reply arrived but did not fit the entity, so
                // a fixed message replaces the parser's text; any other error passes its own
                // message, which can be null.
                if (error.getCause() instanceof JsonSyntaxException) {
                    listener.onException("数据格式错误");
                } else {
                    listener.onException(error.getMessage());
                }
            }
        });
        gsonRequest.setShouldCache(true);
        // The tag lets callers cancel this request later with the queue's cancelAll(requestTag).
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }

    @Override
    public void autoLogin(String requestTag, String id, String pwd) {
        // Same flow as register but with the login URL built from id and pwd; success is reported
        // under AUTO_LOGIN with a ResponseLoginEntity.
        GsonRequest<ResponseLoginEntity> gsonRequest=new GsonRequest<>(UriHelper
                .getInstance().getLogin(id, pwd), null, new TypeToken<ResponseLoginEntity>() {
        }
                .getType(), new Response.Listener<ResponseLoginEntity>() {
            @Override
            public void onResponse(ResponseLoginEntity response) {
                listener.onSuccess(AUTO_LOGIN,response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.getCause() instanceof JsonSyntaxException) {
                    listener.onException("数据格式错误");
                } else {
                    listener.onException(error.getMessage());
                }
            }
        });
        gsonRequest.setShouldCache(true);
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }
}
