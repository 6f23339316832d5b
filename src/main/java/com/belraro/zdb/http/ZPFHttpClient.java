/*
 * Provides static entry points that each wrap a Request in a RequestTask. sendSync passes no
 * callback and returns the ResponseInfo from executeRequest directly. send and both download
 * methods instead call execute on the task and hand the task back, so the caller keeps a handle to
 * it. The download overloads use the RequestTask constructor that takes a save path and file name,
 * and they report a File through the callback.
 */
package com.belraro.zdb.http;

import com.belraro.zdb.http.async.RequestTask;
import com.belraro.zdb.http.callback.RequestCallBack;

import java.io.File;

public class ZPFHttpClient {


    public static <T> ResponseInfo<T> sendSync(Request request){
        RequestTask<T> task = new RequestTask<>(request, null);
        return task.executeRequest();
    }
    public static <T> RequestTask<T> send(Request request, RequestCallBack<T> callBack){
        RequestTask<T> task = new RequestTask<>(request, callBack);
        task.execute();
        return task;
    }
    public static RequestTask download(Request request, String savePath, String fileName, RequestCallBack<File>callBack){
        RequestTask<File> task = new RequestTask<File>(request, savePath,fileName, callBack);
        task.execute();
        return task;
    }

    public static RequestTask download(String path, String savePath, String fileName, RequestCallBack<File>callBack){

        // The URL-only overload builds its own Request with the method forced to GET, then creates
        // the same kind of download task as the overload above.
        Request.Builder builder = new Request.Builder().url(path);
        builder.setMot(HttpMethod.GET);
        Request r = builder.build();

        RequestTask<File> task = new RequestTask<File>(r, savePath,fileName, callBack);
        task.execute();
        return task;
    }
}
