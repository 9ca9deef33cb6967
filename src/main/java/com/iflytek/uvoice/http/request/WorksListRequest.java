/*
 * Builds the works_list_qry command from the base parameters plus type, tag, start and count, then
 * parses the answer into a WorksListResult whose type decides where the works end up.
 */
package com.iflytek.uvoice.http.request;

import com.iflytek.domain.http.ParamsSerializer;
import com.iflytek.domain.http.RequestParams;
import com.iflytek.net.core.HttpRequestListener;
import com.iflytek.net.core.HttpResult;
import com.iflytek.net.core.HttpResultParser;
import com.iflytek.uvoice.http.result.WorksListResult;

/**
 * Queries count works of one type under a tag, from start.
 */
public class WorksListRequest extends BaseRequest {
    private final String type;
    private final String tag;
    private final int start;
    private final int count;

    public WorksListRequest(String type, String tag, int start, int count, HttpRequestListener l) {
        super("works_list_qry", l);
        this.type = type;
        this.tag = tag;
        this.start = start;
        this.count = count;
    }

    @Override
    public String getContent() {
        RequestParams pp = getBaseParams();
        // type stays in the request parameters so that WorksListResult.getData() can read it back:
        // "1" fills primaryWorks, and any other value fills secondaryWorks.
        pp.put("type", type);
        pp.put("tag", tag);
        // Both ints are sent as decimal strings, since every value in RequestParams is a String.
        pp.put("start", String.valueOf(start));
        pp.put("count", String.valueOf(count));
        return new ParamsSerializer().serialize(pp);
    }

    @Override
    public HttpResult createResult() {
        return new WorksListResult();
    }

    @Override
    public HttpResultParser<? extends HttpResult> createParser() {
        return new WorksListResult.ResponseParser();
    }
}
