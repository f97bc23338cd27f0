/*
 * Loads the available red packet types from a fixed URL and uploads a red packet described by a
 * query string the caller has built. Both replies go to one multi-result listener, tagged
 * GET_PACKAGE for the type list and CREATE_PACKET for the upload. Both error handlers report a
 * fixed data-format message when the body could not be parsed and the Volley message otherwise,
 * with no request code. Each request carries requestTag and goes on the shared Volley queue.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.ResponsePackageEntity;
import traffic.china.com.traffic.bean.ResponseRedbagEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RedPacketCreateModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 红包创建的实现类
 */
public class RedPacketCreateModelImpl implements RedPacketCreateModel {

    /**
     * Codes passed as the first argument of onSuccess so the listener can route the type list and
     * the upload reply apart.
     */
    public static final int GET_PACKAGE = 0;
    public static final int CREATE_PACKET = 1;

    BaseMultiLoadedListener<Object> loadedListener = null;

    public RedPacketCreateModelImpl(BaseMultiLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadRedbagList(String requestTag) {
        // The URL is a fixed literal with no parameters rather than one built by UriHelper, so a
        // host change needs an edit here too.
        GsonRequest<ResponsePackageEntity> gsonRequest = new GsonRequest<ResponsePackageEntity>("https://backend.example/index.php?s=/App/SendPacket/type_info", null, new TypeToken<ResponsePackageEntity>() {
        }.getType(), new Response.Listener<ResponsePackageEntity>() {

            @Override
            public void onResponse(ResponsePackageEntity response) {
                // Passed on unchecked, so the listener must check the reply's own status.
                loadedListener.onSuccess(GET_PACKAGE, response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A JsonSyntaxException cause means the body did not match ResponsePackageEntity,
                // so a fixed data-format message replaces the Volley text.
                if (error.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("数据格式错误");
                } else {
                    // Any other failure passes the Volley message, which can be null when the
                    // error has none.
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
    public void sendRedbag(String requestTag, String userId, String type, List<PackageEntity> packageEntityList, String userType, String msg) {
    }

    @Override
    public void upLoadRedbag(String requestTag, String query) {
        // query goes to UriHelper.sendredBag exactly as the caller built it; nothing here adds or
        // checks fields.
        GsonRequest<ResponseRedbagEntity> gsonRequest = new GsonRequest<ResponseRedbagEntity>(UriHelper.getInstance().sendredBag(query), null, new TypeToken<ResponseRedbagEntity>() {
        }.getType(), new Response.Listener<ResponseRedbagEntity>() {

            @Override
            public void onResponse(ResponseRedbagEntity response) {
                // The reply reaches the listener whatever its status, tagged CREATE_PACKET.
                loadedListener.onSuccess(CREATE_PACKET, response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same split as in loadRedbagList: a parse failure gets the fixed message,
                // anything else the raw Volley message, and no request code is given.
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
