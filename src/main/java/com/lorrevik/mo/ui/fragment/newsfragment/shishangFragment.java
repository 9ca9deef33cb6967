/*
 * Shows the "shishang" news category as a vertical list. onCreateView inflates the layout through
 * BaseFragment, keeps the RecyclerView and starts the request. The answer comes back through
 * OnNewsListener, and onNewsSuccess then attaches a layout manager and a NewsAdapter over the
 * returned items. A failure leaves the list empty.
 */
package com.lorrevik.mo.ui.fragment.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.base.BaseFragment;
import com.lorrevik.mo.https.RequestManager;
import com.lorrevik.mo.listener.OnNewsListener;
import com.lorrevik.mo.news.adapter.NewsAdapter;
import com.lorrevik.mo.news.entity.News;

import java.util.List;

public class shishangFragment extends BaseFragment implements OnNewsListener {

    private NewsAdapter newsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    public int getContentId() {
        return R.layout.fragment_news_child;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Starts a new request on every onCreateView, so coming back to this fragment fetches the
        // list again. mRecyclerView is set just before, so it is ready whenever the answer
        // arrives.
        RequestManager.getInstance().requestNews("shishang", this);
        return view;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // A null list leaves the RecyclerView without an adapter, while an empty list still
        // installs one with no rows.
        if (list != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            newsAdapter = new NewsAdapter(getContext(), list);
            // Caches a view for every item, so once the whole list has been scrolled through, no
            // row needs to be rebound.
            mRecyclerView.setItemViewCacheSize(list.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int code, String msg) {

    }

}
