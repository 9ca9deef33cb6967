/*
 * Callback that receives either a loaded list of news items or a failure type with a message.
 */
package com.lorrevik.mo.listener;

import com.lorrevik.mo.news.entity.News;

import java.util.List;

/**
 * 新闻回调
 */

public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> dataList);
    void onNewsFail(int type, String msg);
}
