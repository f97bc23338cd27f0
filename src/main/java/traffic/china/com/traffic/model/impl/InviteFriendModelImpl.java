/*
 * Loads a user's personal info. UriHelper builds the URL from the user id, a cached Volley
 * GsonRequest tagged with the request code parses the reply, and the result or the error message
 * goes to the listener given at construction. The request is added to the shared VolleyHelper
 * queue, and loadPersonalInfo returns before the answer arrives.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.bean.ResponseMeEntiy;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.InviteFriendModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class InviteFriendModelImpl implements InviteFriendModel {

    /**
     * Both callbacks call this listener without a null check, so the constructor must receive one
     * before loadPersonalInfo runs.
     */
    BaseSingleLoadedListener<BaseEntity> loadedListener = null;
    public InviteFriendModelImpl(BaseSingleLoadedListener<BaseEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 加载用户信息
     *
     * @param requestCode
     * @param userId
     */
    @Override
    public void loadPersonalInfo(String requestCode, String userId) {
        // The answer is parsed as ResponseMeEntiy, which the listener receives as its BaseEntity.
        GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(UriHelper.getInstance().getUserInfo(userId), null, new TypeToken<ResponseMeEntiy>() {
        }.getType(), new Response.Listener<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity personalEntity) {
                loadedListener.onSuccess(personalEntity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // There is no parse-failure branch here, so a malformed reply reports Volley's own
                // message, which may be null.
                loadedListener.onException(volleyError.getMessage());
            }
        });
        request.setShouldCache(true);
        request.setTag(requestCode);
        // The tag is set and the request queued last, after caching is switched on, so repeated
        // loads for the same user id may be served from Volley's cache.
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
