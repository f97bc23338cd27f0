/*
 * Sends a cash recharge for a user. UriHelper builds the URL from the user id and money amount,
 * and a cached Volley GsonRequest, tagged with the request code, parses the reply as BaseEntity.
 * The result or an error text reaches the listener given at construction. A reply that fails JSON
 * parsing is reported with a fixed message rather than Volley's.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankRechargeCashModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class BankRechargeCashModelImpl implements BankRechargeCashModel {

    /**
     * Both callbacks call this listener without a null check, so the constructor must receive one
     * before onBankRechargeCash is used.
     */
    BaseSingleLoadedListener<BaseEntity> loadedListener = null;

    public BankRechargeCashModelImpl(BaseSingleLoadedListener<BaseEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 现金余额
     *
     * @param requestCode
     * @param userId
     * @param money
     */
    @Override
    public void onBankRechargeCash(String requestCode, String userId, String money) {
        // The money value is a string passed unchanged to UriHelper.getPayMoneyOnline, and nothing
        // here parses it or checks its range.
        GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(UriHelper.getInstance().getPayMoneyOnline(userId, money), null, new TypeToken<BaseEntity>() {
        }.getType(), new Response.Listener<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity entity) {
                loadedListener.onSuccess(entity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Gson parse failures arrive wrapped as the cause of the VolleyError, so the test
                // looks at getCause and not at the error itself.
                if (volleyError.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("\u6570\u636e\u683c\u5f0f\u9519\u8bef");
                } else {
                    loadedListener.onException(volleyError.getMessage());
                }
            }
        });
        // Caching is switched on, so Volley may answer a repeat of the same URL from its cache.
        // The tag then carries the request code onto the shared queue.
        request.setShouldCache(true);
        request.setTag(requestCode);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
