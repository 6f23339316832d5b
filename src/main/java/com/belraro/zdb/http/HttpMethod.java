/*
 * Lists the two supported request methods, GET and POST.
 */
package com.belraro.zdb.http;

/**
 * 客戶端支持的通信方法, 目前主要gethttppost<p>
 */
public enum HttpMethod {

    GET,POST;

}
