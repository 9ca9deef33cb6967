/*
 * Base for answer parsers. Each subclass creates its own result and calls parserBaseParam to fill
 * the three common fields, which keeps body as raw JSON text for the subclass's own second parse.
 */
package com.iflytek.domain.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.net.core.HttpResultParser;

import java.io.IOException;

/**
 * Parses a uvoice answer: {"returnCode", "returnDesc", "body"}.
 */
public abstract class BaseParser implements HttpResultParser<BaseResult> {

    @Override
    public abstract BaseResult parse(String source) throws IOException;

    protected void parserBaseParam(BaseResult result, String source) throws IOException {
        try {
            JSONObject json = JSON.parseObject(source);
            result.returnCode = json.getString("returnCode");
            result.returnDesc = json.getString("returnDesc");
            result.body = json.getString("body");
        } catch (JSONException e) {
            // Wrapping the error as an IOException lets callers handle malformed JSON the same way
            // as a failed read.
            throw new IOException(e);
        }
    }
}
