package com.iflytek.network.core;

import com.iflytek.net.core.HttpRequestListener;

/**
 * The newer name of HttpRequestListener.
 */
public interface NetworkRequest extends HttpRequestListener {
}
