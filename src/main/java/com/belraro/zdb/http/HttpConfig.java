/*
 * Holds mutable request settings with defaults: UTF-8 encoding, connect and read timeouts of 15 *
 * 1000 = 15000 each, caching off, a fixed multipart boundary string, a form-urlencoded content
 * type and POST as the method. Each setting is a field with a plain getter and setter, and nothing
 * in the class checks the values it is given.
 */
package com.belraro.zdb.http;

public class HttpConfig {
    private String encoding = "UTF-8";
    private int timeout_connect = 15 * 1000;
    private int timeout_read = 15 * 1000;
    private boolean useCache = false;
    private String boundary = "---------7d4a6d158c9";
    private String contentType = "application/x-www-form-urlencoded";
    /**
     * method is public, so it can be changed directly as well as through setMethod; both paths
     * write the same field.
     */
    public HttpMethod method = HttpMethod.POST;
    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getTimeout_connect() {
        return timeout_connect;
    }

    public void setTimeout_connect(int timeout_connect) {
        this.timeout_connect = timeout_connect;
    }

    public int getTimeout_read() {
        return timeout_read;
    }

    public void setTimeout_read(int timeout_read) {
        this.timeout_read = timeout_read;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }
    public String getBoundary() {
        return boundary;
    }

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
