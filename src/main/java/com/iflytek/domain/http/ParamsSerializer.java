package com.iflytek.domain.http;

import com.alibaba.fastjson.JSON;

/**
 * Writes request parameters as a JSON object.
 */
public class ParamsSerializer {
    public String serialize(RequestParams params) {
        // Keys come out in the order they were put, because the map is linked.
        return JSON.toJSONString(params.params);
    }
}
