/*
 * Fills the common fields, then reads the body's banners array into Banner beans and passes each
 * one through the optional filter, keeping their order.
 */
package com.iflytek.uvoice.http.parser;

import com.alibaba.fastjson.JSON;
import com.iflytek.common.util.StringUtil;
import com.iflytek.domain.bean.Banner;
import com.iflytek.domain.http.BaseParser;
import com.iflytek.domain.http.BaseResult;
import com.iflytek.uvoice.http.request.BannersRequest;
import com.iflytek.uvoice.http.result.Banners_qryResult;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the "banners" of the answer's body, keeping those the filter accepts (all without one).
 */
public class BannersParser extends BaseParser {
    private final BannersRequest.BannerFilter filter;

    public BannersParser(BannersRequest.BannerFilter filter) {
        this.filter = filter;
    }

    @Override
    public BaseResult parse(String source) throws IOException {
        Banners_qryResult result = new Banners_qryResult();
        parserBaseParam(result, source);
        // The list is created before the body check, so an empty body still gives an empty list
        // rather than null.
        result.banners = new ArrayList<>();
        if (StringUtil.isNotEmpty(result.body)) {
            // Errors raised while reading the body here are runtime exceptions, and
            // BaseRequest.send turns them into a null result.
            for (Banner banner : JSON.parseArray(JSON.parseObject(result.body).getString("banners"), Banner.class)) {
                if (filter == null || filter.accept(banner)) {
                    result.banners.add(banner);
                }
            }
        }
        return result;
    }
}
