/*
 * Sends a password-reset request and reports the outcome to a single-result listener. reset builds
 * the URL through UriHelper, parses the reply into a BaseEntity and queues it on the shared Volley
 * queue under the caller's tag. Parsed replies go to onSuccess and errors go to onException.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ResetPasswordModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class ResetPasswordModelImpl implements ResetPasswordModel {

    /**
     * Takes a single result, so no request code is passed with it, unlike the multi-result models.
     */
    BaseSingleLoadedListener<BaseEntity> loadedListener=null;

    public ResetPasswordModelImpl(BaseSingleLoadedListener<BaseEntity> loadedListener) {
        this.loadedListener=loadedListener;
    }

    @Override
    public void reset(String requestTag, String mobile, String pwd, String code) {
        // The argument order here, code first, then mobile, then password, differs from the
        // method parameters and must match UriHelper.RetsetPsw.
        GsonRequest<BaseEntity> gsonRequest=new GsonRequest<>(
                UriHelper.getInstance().RetsetPsw(code,mobile,pwd),null,new TypeToken<BaseEntity>(){}.getType(),
                new Response.Listener<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity response) {
                        // Forwarded without checking the entity's own status, so the listener must
                        // inspect it.
                        loadedListener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Parse failures get a fixed message instead of the Gson text; other errors pass
                // getMessage, which can be null.
                if (error.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("数据格式错误");
                } else {
                    loadedListener.onException(error.getMessage());
                }
            }
        });
        gsonRequest.setShouldCache(true);
        // Tagging with requestTag lets the caller cancel the request through the queue's
        // cancelAll.
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }
}
