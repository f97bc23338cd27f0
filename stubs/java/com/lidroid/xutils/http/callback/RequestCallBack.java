/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Result of HttpUtils.send; every method runs on the main thread.
 */
public abstract class RequestCallBack<T> {

    /**
     * Before the request goes out.
     */
    public void onStart() {
    }

    /**
     * xUtils 2 also has onLoading and onCancelled here; this stub declares neither.
     */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
