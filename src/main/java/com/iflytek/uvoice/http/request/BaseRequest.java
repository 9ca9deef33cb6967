/*
 * Subclasses build the JSON body in getContent() from getBaseParams() plus their own fields, and
 * they choose the parser. send() reads the content on the calling thread. A new thread then posts
 * it to the server URL with the command in the query, parses the text and attaches the request
 * parameters to the result. A main-looper Handler delivers the result, or null, to the listener
 * with tag 0.
 */
package com.iflytek.uvoice.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.domain.http.RequestParams;
import com.iflytek.net.core.HttpRequestListener;
import com.iflytek.net.core.HttpResult;
import com.iflytek.net.core.HttpResultParser;
import com.lorrevik.mo.BuildConfig;
import com.lorrevik.mo.ad.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One command to the uvoice server: sends getContent() off the main thread, parses the answer with
 * createParser() and hands the result to the listener on the main thread; a call that fails (no
 * connection, an HTTP error, an answer that can't be parsed) hands on null.
 */
public abstract class BaseRequest {

    private final String cmd;
    private final HttpRequestListener listener;
    /**
     * Set by getBaseParams(), so it holds the parameters built by the last getContent() call;
     * send() attaches them to the result.
     */
    private RequestParams params;

    public BaseRequest(String cmd, HttpRequestListener listener) {
        this.cmd = cmd;
        this.listener = listener;
    }

    protected RequestParams getBaseParams() {
        params = new RequestParams();
        params.put("cmd", cmd);
        // Every command sends its name and the app version ahead of its own fields, because
        // RequestParams keeps insertion order.
        params.put("ver", BuildConfig.VERSION_NAME);
        return params;
    }

    public abstract String getContent();

    public abstract HttpResult createResult();

    public abstract HttpResultParser<? extends HttpResult> createParser();

    public void send(Context context) {
        // getContent() runs before the thread starts, so params is already set when the worker
        // reads it.
        final String content = getContent();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResult result;
                try {
                    result = createParser().parse(post(Constants.UVOICE_URL + "?cmd=" + cmd, content));
                    result.requestParams = params;
                } catch (IOException | RuntimeException e) {
                    result = null;
                }
                final HttpResult answer = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(answer, 0);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The connect and read timeouts are ten seconds each; a timeout throws an IOException,
            // which ends in a null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(content.getBytes("UTF-8"));
            out.close();
            // Any status other than 200 counts as a failure, so that answer's body is never
            // parsed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // The connection is disconnected on every path, including when the status error is
            // thrown.
            connection.disconnect();
        }
    }
}
