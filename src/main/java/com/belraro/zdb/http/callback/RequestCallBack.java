package com.belraro.zdb.http.callback;

import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.exception.HttpException;

/**
 * Callback of one request. Every method runs on the main thread, in this order: onStart, any
 * number of onLoading, then onSuccess or onFailure, and onFinish last in both cases.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /**
     * Progress of the upload (isUploading true) or of the response body. total is -1 when the
     * length is unknown; averageSpeed is like "12.5KB/s", restTime is in seconds ("" when unknown).
     */
    public void onLoading(long current, long total, String averageSpeed, String restTime, boolean isUploading) {
    }

    /**
     * May throw: the exception is then reported through onFailure.
     */
    public abstract void onSuccess(ResponseInfo<T> responseInfo) throws Exception;

    public abstract void onFailure(HttpException error);

    public void onFinish() {
    }
}
