/*
 * Runs simple HTTP GETs to the app's endpoints, on a new thread for each request, and posts the
 * outcome to the main looper. requestOFF and requestNews each build a URL from Constants and hand
 * it to get. Each passes a Callback that parses the JSON body with fastjson and forwards the
 * result to its listener. get chooses between onSuccess and onFail from the response code and any
 * exception.
 */
package com.lorrevik.mo.https;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.listener.OnNewsListener;
import com.lorrevik.mo.listener.OnOFFListener;
import com.lorrevik.mo.news.entity.News;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the app's servers off the main thread and answers the listeners on the main thread.
 */
public class RequestManager {

    /**
     * Made lazily by getInstance with double-checked locking; the manager holds no other state.
     */
    private static RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * The ad switch: its "status" on success; an HTTP error or a failed call reaches onOffFail.
     */
    public void requestOFF(final OnOFFListener listener) {
        get(Constants.OFF_URL + "?channel=" + Constants.ChannelId, new Callback() {
            @Override
            public void onSuccess(String body) {
                // A body that is not JSON throws JSONException, which get turns into onFail with
                // code 200.
                listener.onOffSuccess(JSON.parseObject(body).getIntValue("status"));
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onOffFail(code, msg);
            }
        });
    }

    /**
     * The news of one category; an error_code other than 0 reaches onNewsFail with its reason.
     */
    public void requestNews(String key, final OnNewsListener listener) {
        get(Constants.NEWS_URL + "?type=" + encode(key) + "&key=" + Constants.NEWS_KEY, new Callback() {
            @Override
            public void onSuccess(String body) {
                News news = JSON.parseObject(body, News.class);
                // A nonzero error_code or a missing result counts as failure even though HTTP
                // succeeded; e.g. error_code 5 reaches onNewsFail with the server's reason.
                if (news.getError_code() != 0 || news.getResult() == null) {
                    listener.onNewsFail(news.getError_code(), news.getReason());
                } else {
                    listener.onNewsSuccess(news.getResult().getData());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onNewsFail(code, msg);
            }
        });
    }

    private static String encode(String value) {
        try {
            // Makes the category key URL-safe as UTF-8; if encoding fails, the raw key is used.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private void get(final String url, final Callback callback) {
        // Made on the calling thread but bound to the main looper, so callbacks reach the
        // listeners on the main thread wherever get is called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the connection fails before any status code is read.
                int code = -1;
                String msg;
                String body = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Both timeouts are 10 seconds; getResponseCode below performs the request.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    code = connection.getResponseCode();
                    msg = connection.getResponseMessage();
                    // Only a 200 reads the body. Any other code leaves body null, so the caller
                    // gets onFail with that code and the server's status message, e.g. 404 and its
                    // message.
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                        body = out.toString("UTF-8");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // An exception replaces the message with its description; code keeps whatever
                    // was read, or -1 if nothing was.
                    msg = e.toString();
                }
                final int failCode = code;
                final String failMsg = msg;
                final String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null body means success. Only a JSONException from parsing inside
                        // onSuccess is turned into onFail, carrying the HTTP code.
                        if (result != null) {
                            try {
                                callback.onSuccess(result);
                            } catch (JSONException e) {
                                callback.onFail(failCode, e.toString());
                            }
                        } else {
                            callback.onFail(failCode, failMsg);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Raw outcome of one GET, always delivered on the main thread.
     */
    private interface Callback {
        void onSuccess(String body);

        void onFail(int code, String msg);
    }
}
