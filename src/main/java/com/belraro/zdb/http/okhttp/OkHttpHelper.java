/*
 * Keeps one static OkHttpClient for the class and wraps it in an OkUrlFactory. Each getConnection
 * call opens a new HttpURLConnection for the given URL, and all of them are backed by that shared
 * client.
 */
package com.belraro.zdb.http.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.URL;

public class OkHttpHelper {

    final static OkHttpClient okHttpClient = new OkHttpClient();
    final static OkUrlFactory factory = new OkUrlFactory(okHttpClient);
    public static HttpURLConnection getConnection(URL url){
        return factory.open(url);
    }
}
