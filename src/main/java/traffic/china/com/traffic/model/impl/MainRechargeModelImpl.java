/*
 * Supplies the home screen banner list, either from the network or from a copy cached in shared
 * preferences under "splash_banner". getNetNews fetches the list, stores its data as JSON when the
 * reply succeeds with data, and reports the reply to the multi-result listener with the code
 * GET_LUNBO. getLocalNews parses the cached JSON synchronously, so it only has data after a
 * successful fetch has been stored.
 */
package traffic.china.com.traffic.model.impl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import traffic.china.com.traffic.bean.MainImageListEntity;
import traffic.china.com.traffic.bean.ResponseMainImageListEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.MainRechargeModel;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 首页数据获取Model
 */
public class MainRechargeModelImpl implements MainRechargeModel {
    BaseMultiLoadedListener<Object> loadedListener;

    Context context;

    /**
     * Codes passed as the first argument of onSuccess so one listener can tell which request
     * answered; getNetNews sends GET_LUNBO.
     */
    public static final int GET_LUNBO = 0;
    public static final int GET_ACTIVITY_TOP = 1;

    public MainRechargeModelImpl(Context context, BaseMultiLoadedListener<Object> onLoadedListener) {
        this.context = context;
        this.loadedListener = onLoadedListener;
    }

    @Override
    public List<MainImageListEntity> getLocalNews() {
        Gson gson = new Gson();
        String returnValue = SharedPreUtil.getInstance().getMapStringByKey(context, "splash_banner");
        // Gson returns null for a null or empty string, so when nothing is cached yet callers get
        // a null list rather than an empty one.
        return gson.fromJson(returnValue, new TypeToken<List<MainImageListEntity>>() {
        }.getType());
    }

    @Override
    public void getNetNews(String requestTag) {
        // The URL is a fixed literal with no parameters rather than one built by UriHelper, so a
        // change of backend host needs an edit here as well.
        GsonRequest<ResponseMainImageListEntity> gsonRequest = new GsonRequest<ResponseMainImageListEntity>("https://backend.example/app/index/getturn", null, new TypeToken<ResponseMainImageListEntity>() {
        }.getType(), new Response.Listener<ResponseMainImageListEntity>() {

            @Override
            public void onResponse(ResponseMainImageListEntity response) {
                // The cache is written only for a successful reply with data, so a failed fetch
                // leaves the previous banners for getLocalNews.
                if (response.isSuccess() && response.getData() != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.getData());
                    SharedPreUtil.getInstance().setMapByKey(context, "splash_banner", json);
                }
                // Called whatever isSuccess says, so the listener must check the reply itself.
                loadedListener.onSuccess(GET_LUNBO, response);


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors carry no request code, unlike onSuccess; a parse failure gets a fixed
                // data-format message, anything else the Volley message.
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

    @Override
    public void getActivityTop(String requestTag, int page) {
    }
}
