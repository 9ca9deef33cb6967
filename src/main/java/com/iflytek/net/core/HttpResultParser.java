/*
 * Turns an answer's raw text into a typed result, and fails with an IOException.
 */
package com.iflytek.net.core;

import java.io.IOException;

public interface HttpResultParser<T extends HttpResult> {
    T parse(String source) throws IOException;
}
