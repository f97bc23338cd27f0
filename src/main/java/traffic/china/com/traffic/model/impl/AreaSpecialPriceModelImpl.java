/*
 * Loads area special-price data. UriHelper builds the URL, a cached Volley GsonRequest parses the
 * reply into ResponseSpecialPriceEntity, and the result or the error message goes to the listener
 * supplied at construction. The request is tagged with the caller's request code and added to the
 * shared VolleyHelper queue. loadData returns before any reply, and the outcome reaches the caller
 * only through that listener.
 */
package traffic.china.com.traffic.model.impl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseSpecialPriceEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.AreaSpecialPriceModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class AreaSpecialPriceModelImpl implements AreaSpecialPriceModel {

    /**
     * Called from both Volley callbacks with no null check, so the constructor must receive a real
     * listener before loadData runs.
     */
    BaseSingleLoadedListener<ResponseSpecialPriceEntity> loadedListener = null;
    private Context mContext;
    public AreaSpecialPriceModelImpl(Context context,BaseSingleLoadedListener<ResponseSpecialPriceEntity> loadedListener) {
        this.loadedListener = loadedListener;
        this.mContext = context;
    }

    /**
     * 获取地区特价流量
     *
     * @param requestCode
     */
    @Override
    public void loadData(String requestCode) {
        // The endpoint comes from UriHelper's singleton and takes no arguments here, so each call
        // requests the same address.
        GsonRequest<ResponseSpecialPriceEntity> request = new GsonRequest<ResponseSpecialPriceEntity>(UriHelper.getInstance().areaSpecialPrice(), null, new TypeToken<ResponseSpecialPriceEntity>() {
        }.getType(), new Response.Listener<ResponseSpecialPriceEntity>() {
            @Override
            public void onResponse(ResponseSpecialPriceEntity specialPrice) {
                loadedListener.onSuccess(specialPrice);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Every failure, parse errors included, is reported as the raw VolleyError
                // message, unlike the bank models that replace JSON syntax errors with a fixed
                // text.
                loadedListener.onException(volleyError.getMessage());
            }
        });
        request.setShouldCache(true);
        // Tagging with the caller's request code lets requests on the shared queue be matched by
        // that code.
        request.setTag(requestCode);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
