/*
 * Fetches server settings, caches them in shared preferences and reads them back, and also runs
 * the startup login request. getSetting stores a reply only if it succeeded and has a non-null
 * body, then reports it with GET_SETTING. getLocalSetting parses the same stored key back into a
 * SettingEntity. autoLogin matches the register model's login flow and reports AUTO_LOGIN. Both
 * network calls go through the shared Volley queue under the caller's tag.
 */
package traffic.china.com.traffic.model.impl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.mitano.traffic.library.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseLoginEntity;
import traffic.china.com.traffic.bean.ResponseSettingEntity;
import traffic.china.com.traffic.bean.SettingEntity;
import traffic.china.com.traffic.constants.ApiConstants;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.SplashModel;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * Splash-screen work: auto-login and the setting over the network, and reading the locally stored
 * setting.
 */
public class SplashModelImpl implements SplashModel {

    /**
     * Needed by SharedPreUtil for both writing and reading the stored setting.
     */
    Context context = null;
    BaseMultiLoadedListener<Object> listener = null;
    /**
     * AUTO_LOGIN and GET_SETTING share the listener's onSuccess code space.
     */
    public static final int AUTO_LOGIN = 0;
    public static final int GET_SETTING = 1;

    public SplashModelImpl(Context context, BaseMultiLoadedListener<Object> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Uses a fixed URL from ApiConstants with no per-user parameters.
     */
    @Override
    public void getSetting(String requestTag) {
        // The setting is kept under "setting_info" for getLocalSetting; a failure keeps the old one.
        GsonRequest<ResponseSettingEntity> gsonRequest = new GsonRequest<>(ApiConstants.Urls.SETTING_URL, null,
                new TypeToken<ResponseSettingEntity>() {
        }.getType(), new Response.Listener<ResponseSettingEntity>() {
            @Override
            public void onResponse(ResponseSettingEntity response) {
                // Both checks guard the write: a reply that is unsuccessful or has no body is
                // neither stored nor reported, so the listener hears nothing in that case.
                if (response.isSuccess() && response.getBody() != null) {
                    // Only the body is serialized, not the wrapper, because getLocalSetting parses
                    // the stored text directly as a SettingEntity.
                    SharedPreUtil.getInstance().setMapByKey(context, "setting_info", new Gson().toJson(response.getBody()));
                    listener.onSuccess(GET_SETTING, response);
                }
            }
        }, null);
        gsonRequest.setShouldCache(true);
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }

    @Override
    public void autoLogin(String requestTag, String id, String pwd) {
        // Same request as RegisterModelImpl.autoLogin; success is reported under this class's
        // AUTO_LOGIN, which is 0 and shares its code space with GET_SETTING.
        GsonRequest<ResponseLoginEntity> gsonRequest = new GsonRequest<>(UriHelper
                .getInstance().getLogin(id, pwd), null, new TypeToken<ResponseLoginEntity>() {
        }
                .getType(), new Response.Listener<ResponseLoginEntity>() {
            @Override
            public void onResponse(ResponseLoginEntity response) {
                listener.onSuccess(AUTO_LOGIN, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Parse failures map to a fixed message; other errors pass getMessage, which can
                // be null.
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

    @Override
    public SettingEntity getLocalSetting() {
        Gson gson = new Gson();
        // Before the first successful getSetting the key holds nothing stored, which leads to a
        // null return below.
        String str = SharedPreUtil.getInstance().getMapStringByKey(context, "setting_info");
        SettingEntity entity = null;
        // When CommonUtils.isEmpty reports the text empty, entity stays null, so callers must
        // handle a null result.
        if (!CommonUtils.isEmpty(str)) {
            // The text was written from the reply body, so its shape matches SettingEntity;
            // malformed stored text would make Gson throw JsonSyntaxException here.
            entity = gson.fromJson(str, new TypeToken<SettingEntity>() {
            }.getType());
        }
        return entity;
    }
}
