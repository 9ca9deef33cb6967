package com.iflytek.domain.http;

import com.iflytek.net.core.HttpResult;

/**
 * The fields every uvoice answer has; body is the command's own JSON.
 */
public class BaseResult extends HttpResult {
    public String returnCode;
    public String returnDesc;
    /**
     * Null when the answer has no body; parsers check it before reading.
     */
    public String body;
}
