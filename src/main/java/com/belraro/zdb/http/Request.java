package com.belraro.zdb.http;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * One request: the url, its parameters (sent urlencoded, or as multipart form parts once a file is
 * added) and the files to upload. Built with {@link Builder}.
 */
public class Request {

    public String url;

    /**
     * Short description of the request, used as a tag in logs (e.g. by OfflineService).
     */
    public String name;

    public Context context;

    public HttpConfig config = new HttpConfig();

    /**
     * Parameter values in the order they were added; a null value is kept as "".
     */
    public LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();

    public LinkedHashMap<String, FileWrapper> fileParams = new LinkedHashMap<>();

    /**
     * A file to upload with the content type of its part.
     */
    public static class FileWrapper {
        public File file;
        public String contentType;

        public FileWrapper(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }
    }

    public static class Builder {
        private final Request request = new Request();

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder context(Context context) {
            request.context = context;
            return this;
        }

        public Builder name(String name) {
            request.name = name;
            return this;
        }

        /**
         * Numbers and other values are sent as their String.valueOf text.
         */
        public Builder addUrlParam(String key, Object value) {
            request.urlParams.put(key, value == null ? "" : String.valueOf(value));
            return this;
        }

        public Builder addFile(String key, File file) {
            return addFile(key, file, "application/octet-stream");
        }

        public Builder addFile(String key, File file, String contentType) {
            request.fileParams.put(key, new FileWrapper(file, contentType));
            return this;
        }

        /**
         * HTTP method; POST when not set (HttpConfig's default).
         */
        public Builder setMot(HttpMethod method) {
            request.config.setMethod(method);
            return this;
        }

        public Request build() {
            if (request.name == null) {
                request.name = request.url;
            }
            return request;
        }
    }
}
