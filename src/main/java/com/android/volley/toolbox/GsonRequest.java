/*
 * Sends a GET or a JSON POST through Volley and turns the reply into an object of the given Type
 * with Gson. When Volley writes a POST it calls getBodyContentType and getBody. On its worker
 * thread it calls parseNetworkResponse to build a Response, then deliverResponse passes the parsed
 * object to the listener. Undecodable text or bad JSON comes back as a ParseError to the error
 * listener instead.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * 用 Gson 把返回的 json 直接解析成 bean 的 Volley 请求。
 * requestBody 为 null 时是 GET，否则把它作为 json 内容 POST 出去。
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * The body is encoded with this charset and the content type names the same one, so the two
     * values must change together.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PROTOCOL_CONTENT_TYPE = "application/json; charset=" + PROTOCOL_CHARSET;

    private final Gson mGson = new Gson();
    private final Type mType;
    private final String mRequestBody;
    private final Response.Listener<T> mListener;

    public GsonRequest(String url, String requestBody, Type type, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(requestBody == null ? Method.GET : Method.POST, url, errorListener);
        this.mRequestBody = requestBody;
        this.mType = type;
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body, which is the GET case, sends no body; an encoding failure also yields
            // null.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // 按返回头里的编码转成字符串
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            T result = mGson.fromJson(json, mType);
            // The cache entry is built from the reply headers, so Volley can cache the parsed
            // result by them.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // 解析失败：调用方通过 error.getCause() 判断是否数据格式错误
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
