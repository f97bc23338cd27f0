/*
 * Fetches a user's info by userId and keeps a copy of its data in shared preferences under
 * "me_fragment". loadUserInfo sends the request and, on a successful reply with data, writes that
 * data as JSON before handing the whole reply to the listener. getMeEntiy reads the stored JSON
 * back at once without any network call, so it returns null until a first successful load has been
 * cached. Both methods use the Context given at construction for preference access.
 */
package traffic.china.com.traffic.model.impl;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.mitano.traffic.library.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.MeEntiy;
import traffic.china.com.traffic.bean.ResponseMeEntiy;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.MainMeModel;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class MainMeModelImpl implements MainMeModel {


    Context context;


    BaseSingleLoadedListener<ResponseMeEntiy> loadedListener = null;

    public MainMeModelImpl(Context context, BaseSingleLoadedListener<ResponseMeEntiy> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public MeEntiy getMeEntiy() {
        Gson gson = new Gson();
        // Reads the JSON written by loadUserInfo; the key must match the one used there or the
        // cache is never found.
        String returnValue = SharedPreUtil.getInstance().getMapStringByKey(context, "me_fragment");
        MeEntiy meEntiy = null;
        // When CommonUtils.isEmpty judges the stored string empty, nothing is parsed and null is
        // returned, so callers must handle a null result.
        if (!CommonUtils.isEmpty(returnValue)) {
            meEntiy = gson.fromJson(returnValue, new TypeToken<MeEntiy>() {
            }.getType());
            Log.e("ResponseMeEntiy22", meEntiy.toString() + "");
        }
        return meEntiy;
    }

    @Override
    public void loadUserInfo(String requestTag, String userId) {
        //拿到Volley的请求实例
        GsonRequest<ResponseMeEntiy> gsonRequest = new GsonRequest<ResponseMeEntiy>(UriHelper.getInstance().getUserInfo(userId), null, new TypeToken<ResponseMeEntiy>() {
        }.getType(), new Response.Listener<ResponseMeEntiy>() {

            @Override
            public void onResponse(ResponseMeEntiy response) {
                // Only a successful reply with data overwrites the cache, so a failed or empty
                // reply keeps the last good copy for getMeEntiy; the listener is told in every
                // case.
                if (response.isSuccess() && response.getData() != null) {
                    Gson gson = new Gson();
                    // The cache holds only getData(), not the whole reply, which is why getMeEntiy
                    // parses it back as MeEntiy.
                    String json = gson.toJson(response.getData());
                    SharedPreUtil.getInstance().setMapByKey(context, "me_fragment", json);
                    Log.e("ResponseMeEntiy11", response.getData().toString() + "");
                }
                // Called for failed replies too, so the listener must check isSuccess itself.
                loadedListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A parse failure gets a fixed data-format message; any other failure passes the
                // Volley message, which can be null.
                if (error.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("数据格式错误");
                } else {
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
