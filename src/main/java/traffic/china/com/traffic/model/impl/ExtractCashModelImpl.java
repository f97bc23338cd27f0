/*
 * Extracts a balance as cash. UriHelper builds the URL from the user id, account and count, and a
 * cached Volley GsonRequest, tagged with the request code, parses the reply into
 * ResponseExtractionCashEntity. The result or an error text goes to the listener given at
 * construction. A JSON syntax failure gets a fixed message, and other failures get Volley's own
 * message.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseExtractionCashEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ExtractCashModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class ExtractCashModelImpl implements ExtractCashModel {

    /**
     * Both callbacks call this listener with no null check, so it must be supplied through the
     * constructor before onExtractionCash is used.
     */
    BaseSingleLoadedListener<ResponseExtractionCashEntity> loadedListener = null;

    public ExtractCashModelImpl(BaseSingleLoadedListener<ResponseExtractionCashEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 提取为现金
     *
     * @param requestCode
     * @param userId
     * @param account
     * @param count
     */
    @Override
    public void onExtractionCash(String requestCode, String userId, String account, String count) {
        // The user id, account and count go to getExtractToCash in that order, all as strings
        // passed unchecked. Swapping two arguments would build a different URL without any error
        // here.
        GsonRequest<ResponseExtractionCashEntity> request = new GsonRequest<ResponseExtractionCashEntity>(UriHelper.getInstance().getExtractToCash(userId, account, count), null, new TypeToken<ResponseExtractionCashEntity>() {
        }.getType(), new Response.Listener<ResponseExtractionCashEntity>() {
            @Override
            public void onResponse(ResponseExtractionCashEntity entity) {
                loadedListener.onSuccess(entity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The cause is checked because Gson parse errors come wrapped inside the
                // VolleyError. A reply that does not match ResponseExtractionCashEntity yields the
                // fixed text, and anything else yields getMessage, which may be null.
                if (volleyError.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("\u6570\u636e\u683c\u5f0f\u9519\u8bef");
                } else {
                    loadedListener.onException(volleyError.getMessage());
                }
            }
        });
        request.setShouldCache(true);
        // The caller's request code becomes the tag, and the request is queued only after both the
        // cache flag and the tag are set.
        request.setTag(requestCode);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
