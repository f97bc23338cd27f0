/*
 * Sends a traffic recharge for a user. UriHelper builds the URL from the user id and traffic
 * amount, and a cached Volley GsonRequest, tagged with the request code, parses the reply as
 * BaseEntity. The result or an error text goes to the listener given at construction. A JSON
 * syntax failure is reported with a fixed message instead of Volley's.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankRechargeTrafficModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class BankRechargeTrafficModelImpl implements BankRechargeTrafficModel {

    /**
     * Called from both callbacks with no null check, so it must be supplied through the
     * constructor before any request is sent.
     */
    BaseSingleLoadedListener<BaseEntity> loadedListener = null;

    public BankRechargeTrafficModelImpl(BaseSingleLoadedListener<BaseEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 流量余额兑换银行预留套餐
     *
     * @param userId
     * @param traffic
     */
    @Override
    public void onBankRechargeTraffic(String requestCode, String userId, String traffic) {
        // Uses UriHelper.getFlowToFlowBank with the same user id and traffic pair that
        // BankExtractionModelImpl passes to getFlowBankToFlow. Both values are strings and go into
        // the URL unchecked.
        GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(UriHelper.getInstance().getFlowToFlowBank(userId, traffic), null, new TypeToken<BaseEntity>() {
        }.getType(), new Response.Listener<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity entity) {
                loadedListener.onSuccess(entity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A JsonSyntaxException as the cause means the reply could not be parsed into
                // BaseEntity, so a fixed message replaces Volley's. Any other failure passes
                // getMessage through, which may be null.
                if (volleyError.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("\u6570\u636e\u683c\u5f0f\u9519\u8bef");
                } else {
                    loadedListener.onException(volleyError.getMessage());
                }
            }
        });
        // The cache flag and the tag are set first, and the request is queued last, on the shared
        // VolleyHelper queue.
        request.setShouldCache(true);
        request.setTag(requestCode);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
