/*
 * Builds the video_template_qry command from the base parameters, then category, tag, start and
 * count as strings, serialized to JSON. The answer goes through the parser of
 * VideoTemplatesRequestResult.
 */
package com.iflytek.uvoice.http.request;

import com.iflytek.domain.http.ParamsSerializer;
import com.iflytek.domain.http.RequestParams;
import com.iflytek.net.core.HttpRequestListener;
import com.iflytek.net.core.HttpResult;
import com.iflytek.net.core.HttpResultParser;
import com.iflytek.uvoice.http.result.VideoTemplatesRequestResult;

/**
 * Queries count video templates of a category (null for all) under a tag, from start.
 */
public class VideoListRequest extends BaseRequest {
    private final String category;
    private final String tag;
    private final int start;
    private final int count;

    public VideoListRequest(String category, String tag, int start, int count, HttpRequestListener l) {
        super("video_template_qry", l);
        this.category = category;
        this.tag = tag;
        this.start = start;
        this.count = count;
    }

    @Override
    public String getContent() {
        RequestParams pp = getBaseParams();
        // By default fastjson leaves null values out of the JSON, so a null category sends no
        // category key at all.
        pp.put("category", category);
        pp.put("tag", tag);
        // Numbers go as strings: start 20 and count 10 become "20" and "10".
        pp.put("start", String.valueOf(start));
        pp.put("count", String.valueOf(count));
        return new ParamsSerializer().serialize(pp);
    }

    @Override
    public HttpResult createResult() {
        return new VideoTemplatesRequestResult();
    }

    @Override
    public HttpResultParser<? extends HttpResult> createParser() {
        return new VideoTemplatesRequestResult.ResponseParser();
    }
}
