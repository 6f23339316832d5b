package com.belraro.zdb.http.async;

import android.util.Log;

import com.belraro.zdb.core.AsyncTask;
import com.belraro.zdb.http.HttpConfig;
import com.belraro.zdb.http.HttpMethod;
import com.belraro.zdb.http.Request;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.http.okhttp.OkHttpHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

/**
 * Sends one {@link Request} through {@link OkHttpHelper} off the main thread and reports to the
 * callback on the main thread. The body is urlencoded, or multipart/form-data when the request
 * has files; GET puts the parameters in the query string. The result is the response text, or
 * the saved {@link File} when the task was made with a save path.
 */
public class RequestTask<T> extends AsyncTask<Object, Object, Object> {

    private static final String TAG = "RequestTask";

    /**
     * Minimum time between two onLoading calls, in milliseconds.
     */
    private static final long LOADING_INTERVAL = 200;

    private final Request request;
    private final RequestCallBack<T> callBack;
    private final String savePath;
    private final String fileName;

    private long startTime;
    private long lastLoadingTime;

    public RequestTask(Request request, RequestCallBack<T> callBack) {
        this(request, null, null, callBack);
    }

    /**
     * Download form: the response body is saved as savePath/fileName and the result is that File.
     */
    public RequestTask(Request request, String savePath, String fileName, RequestCallBack<T> callBack) {
        this.request = request;
        this.savePath = savePath;
        this.fileName = fileName;
        this.callBack = callBack;
    }

    /**
     * Sends the request on the calling thread without any callback; null when it failed.
     */
    public ResponseInfo<T> executeRequest() {
        try {
            return send();
        } catch (HttpException e) {
            Log.w(TAG, request.url + " -> " + e.errorMsg);
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        if (callBack != null) {
            callBack.onStart();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            return send();
        } catch (HttpException e) {
            return e;
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (callBack != null) {
            callBack.onLoading((Long) values[0], (Long) values[1], (String) values[2], (String) values[3], (Boolean) values[4]);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        if (callBack == null) {
            return;
        }
        if (result instanceof HttpException) {
            callBack.onFailure((HttpException) result);
        } else {
            try {
                callBack.onSuccess((ResponseInfo<T>) result);
            } catch (Exception e) {
                Log.e(TAG, "onSuccess of " + request.url, e);
                callBack.onFailure(new HttpException("数据解析失败：" + e));
            }
        }
        callBack.onFinish();
    }

    @Override
    protected void onCancelled() {
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    // ---------------------------------------------------------------- transport (background)

    @SuppressWarnings("unchecked")
    private ResponseInfo<T> send() throws HttpException {
        HttpConfig config = request.config != null ? request.config : new HttpConfig();
        boolean get = config.getMethod() == HttpMethod.GET;
        boolean multipart = !get && !request.fileParams.isEmpty();
        startTime = System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            String query = encodeParams(config.getEncoding());
            String url = request.url;
            if (get && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            conn = OkHttpHelper.getConnection(new URL(url));
            conn.setConnectTimeout(config.getTimeout_connect());
            conn.setReadTimeout(config.getTimeout_read());
            conn.setUseCaches(config.isUseCache());
            conn.setRequestMethod(get ? "GET" : "POST");
            if (!get) {
                conn.setDoOutput(true);
                if (multipart) {
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + config.getBoundary());
                    writeMultipart(conn, config);
                } else {
                    conn.setRequestProperty("Content-Type", config.getContentType() + "; charset=" + config.getEncoding());
                    byte[] body = query.getBytes(config.getEncoding());
                    conn.setFixedLengthStreamingMode(body.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                }
            }

            ResponseInfo<T> info = new ResponseInfo<>();
            info.statusCode = conn.getResponseCode();
            if (info.statusCode < 200 || info.statusCode >= 300) {
                throw new HttpException("服务器错误(" + info.statusCode + ")");
            }
            long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            try {
                if (savePath != null) {
                    info.result = (T) saveToFile(in, total);
                } else {
                    info.result = (T) readText(in, total, config.getEncoding());
                }
            } finally {
                in.close();
            }
            return info;
        } catch (HttpException e) {
            throw e;
        } catch (IOException e) {
            Log.w(TAG, request.url, e);
            throw new HttpException("网络连接失败，请检查网络");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private String encodeParams(String encoding) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : request.urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), encoding));
        }
        return sb.toString();
    }

    private void writeMultipart(HttpURLConnection conn, HttpConfig config) throws IOException {
        String encoding = config.getEncoding();
        String dashes = "--" + config.getBoundary();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : request.urlParams.entrySet()) {
            head.write((dashes + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n").getBytes(encoding));
            head.write(entry.getValue().getBytes(encoding));
            head.write("\r\n".getBytes(encoding));
        }
        long total = head.size();
        for (Map.Entry<String, Request.FileWrapper> entry : request.fileParams.entrySet()) {
            total += entry.getValue().file.length();
        }

        OutputStream out = conn.getOutputStream();
        try {
            out.write(head.toByteArray());
            long current = head.size();
            byte[] buffer = new byte[8192];
            for (Map.Entry<String, Request.FileWrapper> entry : request.fileParams.entrySet()) {
                File file = entry.getValue().file;
                String type = entry.getValue().contentType;
                out.write((dashes + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(encoding));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        loading(current, total, true, false);
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes(encoding));
            }
            out.write((dashes + "--\r\n").getBytes(encoding));
            loading(current, total, true, true);
        } finally {
            out.close();
        }
    }

    private String readText(InputStream in, long total, String encoding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        copy(in, bytes, total);
        return bytes.toString(encoding);
    }

    private File saveToFile(InputStream in, long total) throws IOException {
        File dir = new File(savePath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        File part = new File(dir, fileName + ".tmp");
        OutputStream out = new FileOutputStream(part);
        try {
            copy(in, out, total);
        } finally {
            out.close();
        }
        if (file.exists()) {
            file.delete();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot rename " + part);
        }
        return file;
    }

    private void copy(InputStream in, OutputStream out, long total) throws IOException {
        byte[] buffer = new byte[8192];
        long current = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            current += n;
            loading(current, total, false, false);
        }
        loading(current, total, false, true);
    }

    /**
     * Publishes progress at most every LOADING_INTERVAL ms, and always when force is set.
     */
    private void loading(long current, long total, boolean isUploading, boolean force) {
        if (callBack == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (!force && now - lastLoadingTime < LOADING_INTERVAL) {
            return;
        }
        lastLoadingTime = now;
        long elapsed = Math.max(1, now - startTime);
        double bytesPerSecond = current * 1000.0 / elapsed;
        String speed = String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024);
        String rest = total > 0 && bytesPerSecond > 0
                ? String.valueOf((long) Math.ceil((total - current) / bytesPerSecond)) : "";
        publishProgress(current, total, speed, rest, isUploading);
    }
}
