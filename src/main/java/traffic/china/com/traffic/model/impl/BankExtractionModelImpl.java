/*
 * Serves a bank extraction screen in two ways. getPagerFragments builds two tab entries, each
 * pairing a fixed title with a new fragment. onBankExtraction sends a cached Volley GsonRequest
 * whose URL UriHelper builds from the user id and traffic amount. The parsed BaseEntity, or an
 * error text, goes to the listener given at construction. When the reply fails JSON parsing, a
 * fixed message is sent instead of Volley's own.
 */
package traffic.china.com.traffic.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.bean.FragmentEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankExtractionModel;
import traffic.china.com.traffic.ui.fragment.BankExtractCashFragment;
import traffic.china.com.traffic.ui.fragment.BankExtractFlowFragment;
import traffic.china.com.traffic.utils.UriHelper;
import traffic.china.com.traffic.utils.VolleyHelper;

public class BankExtractionModelImpl implements BankExtractionModel {

    /**
     * Used by both callbacks of onBankExtraction, which never check it for null, so it must be set
     * at construction.
     */
    BaseSingleLoadedListener<BaseEntity> loadedListener = null;

    public BankExtractionModelImpl(BaseSingleLoadedListener<BaseEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * 获取分页的tab
     *
     * @return
     */
    @Override
    public List<FragmentEntity> getPagerFragments() {
        // A new list and new fragment instances are made on every call, so each caller gets its
        // own pages. The order of the add calls sets the tab order, with BankExtractFlowFragment
        // first and BankExtractCashFragment second.
        List<FragmentEntity> data = new ArrayList<FragmentEntity>();
        data.add(new FragmentEntity("\u63d0\u53d6\u4e3a\u6d41\u91cf", new BankExtractFlowFragment()));
        data.add(new FragmentEntity("\u63d0\u53d6\u4e3a\u73b0\u91d1", new BankExtractCashFragment()));
        return data;
    }

    /**
     * 银行预留套餐提现
     *
     * @param requestCode
     * @param userId
     * @param traffic
     */
    @Override
    public void onBankExtraction(String requestCode, String userId, String traffic) {
        // The user id and traffic amount are passed only to UriHelper.getFlowBankToFlow, which
        // builds the URL. Neither is checked here, so empty or malformed values reach the request
        // as they are.
        GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(UriHelper.getInstance().getFlowBankToFlow(userId, traffic), null, new TypeToken<BaseEntity>() {
        }.getType(), new Response.Listener<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity entity) {
                loadedListener.onSuccess(entity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A Gson JsonSyntaxException as the cause means a reply arrived but did not match
                // BaseEntity. That case gets a fixed message, while network and other failures
                // pass Volley's message through, which may be null.
                if (volleyError.getCause() instanceof JsonSyntaxException) {
                    loadedListener.onException("\u6570\u636e\u683c\u5f0f\u9519\u8bef");
                } else {
                    loadedListener.onException(volleyError.getMessage());
                }
            }
        });
        // The cache flag, then the tag from the caller's request code, are set before the request
        // is queued on the shared VolleyHelper queue.
        request.setShouldCache(true);
        request.setTag(requestCode);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
