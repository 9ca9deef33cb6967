/*
 * Holds the works from one answer and, through getData(), puts them under primaryWorks or
 * secondaryWorks of a new AudioSimpleBean according to the request's type.
 */
package com.iflytek.uvoice.http.result;

import com.alibaba.fastjson.JSON;
import com.iflytek.common.util.StringUtil;
import com.iflytek.domain.bean.Works;
import com.iflytek.domain.http.BaseParser;
import com.iflytek.domain.http.BaseResult;
import com.iflytek.uvoice.res.home.AudioSimpleBean;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One type's works: type "1" are the primary works, the others the secondary.
 */
public class WorksListResult extends BaseResult {

    public ArrayList<Works> worksList;

    @Override
    public Object getData() {
        AudioSimpleBean bean = new AudioSimpleBean();
        // A missing requestParams counts as not type "1", so the works go to secondaryWorks.
        if (requestParams != null && "1".equals(requestParams.get("type"))) {
            bean.primaryWorks = worksList;
        } else {
            bean.secondaryWorks = worksList;
        }
        return bean;
    }

    public static class ResponseParser extends BaseParser {
        @Override
        public BaseResult parse(String source) throws IOException {
            WorksListResult result = new WorksListResult();
            parserBaseParam(result, source);
            if (StringUtil.isNotEmpty(result.body)) {
                // worksList stays null when the body is empty; otherwise the parsed list is copied
                // into an ArrayList.
                result.worksList = new ArrayList<>(JSON.parseArray(JSON.parseObject(result.body).getString("works"), Works.class));
            }
            return result;
        }
    }
}
