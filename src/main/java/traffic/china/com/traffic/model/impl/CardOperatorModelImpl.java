/*
 * Looks up information for a card number. UriHelper builds the URL from the number, a cached
 * Volley GsonRequest parses the reply into CardOperatorEntity, and the result or the error message
 * goes to the listener given at construction. The request is tagged with the caller's request code
 * and added to the shared VolleyHelper queue, and the answer arrives later through that listener.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.CardOperatorEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.CardOperatorModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class CardOperatorModelImpl implements CardOperatorModel {

    /**
     * Both callbacks call this listener without a null check, so the constructor must receive one
     * before loadcardInfo runs.
     */
    BaseSingleLoadedListener<CardOperatorEntity> loadedListener = null;

    public CardOperatorModelImpl(BaseSingleLoadedListener<CardOperatorEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 运行商
     *
     * @param requestCode
     * @param cardNo
     */
    @Override
    public void loadcardInfo(String requestCode, String cardNo) {
        // The card number goes only into UriHelper.getCardInfo, and nothing here checks its format
        // or whether it is empty.
        GsonRequest<CardOperatorEntity> request = new GsonRequest<CardOperatorEntity>(UriHelper.getInstance().getCardInfo(cardNo), null, new TypeToken<CardOperatorEntity>() {
        }.getType(), new Response.Listener<CardOperatorEntity>() {
            @Override
            public void onResponse(CardOperatorEntity entity) {
                loadedListener.onSuccess(entity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Parse failures are not singled out here as they are in the bank models, so every
                // error passes Volley's message, possibly null.
                loadedListener.onException(volleyError.getMessage());
            }
        });
        // Caching is switched on and the tag is set before queuing, so a repeated lookup of the
        // same card may be served from Volley's cache.
        request.setShouldCache(true);
        request.setTag(requestCode);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
