package com.iflytek.net.core;

import com.iflytek.network.core.NetworkResult;

/**
 * Gets a request's result on the main thread.
 */
public interface HttpRequestListener {
    /**
     * result is null when the request failed; BaseRequest always passes responseTag 0.
     */
    void onResult(NetworkResult result, int responseTag);
}
