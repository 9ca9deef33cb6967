package com.iflytek.domain.http;

import java.util.LinkedHashMap;

/**
 * A request's parameters, in the order they were put.
 */
public class RequestParams {
    /**
     * Keeps put order; putting a key again replaces its value in its first position.
     */
    final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }
}
