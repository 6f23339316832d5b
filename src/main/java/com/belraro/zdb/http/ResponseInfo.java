/*
 * Pairs a result of any type with an int status code, both as public mutable fields.
 */
package com.belraro.zdb.http;

public final class ResponseInfo<T> {

    public T result;

    public int statusCode;
}
