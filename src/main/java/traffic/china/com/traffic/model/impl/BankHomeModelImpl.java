/*
 * Loads the flow bank page data through Volley and reports to the one BaseSingleLoadedListener
 * given at construction. loadData queues a GsonRequest for the user's flow bank URL, parsed as
 * ResponseBankEntity. The reply reaches the listener either as onSuccess with the parsed entity or
 * as onException with a message.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import traffic.china.com.traffic.bean.ResponseBankEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankHomeModel;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

/**
 * 流量银行首页的实现类
 */
public class BankHomeModelImpl implements BankHomeModel {

    /**
     * Receives every outcome of loadData; it is set once in the constructor and never replaced.
     */
    BaseSingleLoadedListener<ResponseBankEntity> loadedListener = null;

    public BankHomeModelImpl(BaseSingleLoadedListener<ResponseBankEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 获取流量银行的信息
     *
     * @param requestCode
     * @param userId
     */
    @Override
    public void loadData(String requestCode, String userId) {
        GsonRequest<ResponseBankEntity> request = new GsonRequest<ResponseBankEntity>(UriHelper.getInstance().getFlowBank(userId), null, new TypeToken<ResponseBankEntity>() {
        }.getType(), new Response.Listener<ResponseBankEntity>() {
            @Override
            public void onResponse(ResponseBankEntity entity) {
                loadedListener.onSuccess(entity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A JsonSyntaxException cause means a reply arrived but did not fit
                // ResponseBankEntity, so the listener gets a fixed format-error text. Any other
                // error passes on Volley's own message, which can be null.
                if (volleyError.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("数据格式错误");
                } else {
                    loadedListener.onException(volleyError.getMessage());
                }
            }
        });
        //设置是否缓存
        request.setShouldCache(true);
        //给每个请求添加TAG，方便统一管理
        request.setTag(requestCode);
        // Because the request is tagged with requestCode, RequestQueue.cancelAll(requestCode) can
        // cancel it together with any other request that shares that tag.
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
