/*
 * Wraps the parsed banners for the screen: getData() reads the tag the request sent and returns
 * the banners as a CategoryBean for TOPIC_TAG, or as a BannerBean otherwise.
 */
package com.iflytek.uvoice.http.result;

import com.iflytek.domain.bean.Banner;
import com.iflytek.domain.http.BaseResult;
import com.iflytek.uvoice.res.home.BannerBean;
import com.iflytek.uvoice.res.home.CategoryBean;

import java.util.ArrayList;

/**
 * The banners of one tag: the topic tag's are categories, the others banners.
 */
public class Banners_qryResult extends BaseResult {
    public static final String TOPIC_TAG = "APP首页专题";

    public ArrayList<Banner> banners;

    @Override
    public Object getData() {
        // When requestParams is absent, as for a result parsed outside BaseRequest.send, the
        // banners go out as a BannerBean.
        if (requestParams != null && TOPIC_TAG.equals(requestParams.get("tag"))) {
            CategoryBean bean = new CategoryBean();
            bean.categories = banners;
            return bean;
        }
        BannerBean bean = new BannerBean();
        bean.banners = banners;
        return bean;
    }
}
