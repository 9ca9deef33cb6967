package com.iflytek.net.core;

import com.iflytek.domain.http.RequestParams;
import com.iflytek.network.core.NetworkResult;

/**
 * A parsed answer, with the parameters of the request it answers.
 */
public abstract class HttpResult implements NetworkResult {
    public RequestParams requestParams;

    @Override
    public Object getData() {
        // Subclasses override this to hand over a screen bean instead of themselves.
        return this;
    }
}
