/*
 * Binds a list of news items into a RecyclerView, one item_news row per entry with title, author,
 * three thumbnails and an ad slot. onCreateViewHolder inflates a row and ViewHolder caches its
 * views. onBindViewHolder fills the text, loads images and the ad through setGlide, and wires a
 * tap that opens NewsWebActivity with the item's url. Each bind also records its holder and
 * position, which mHandler reuses to run setGlide again on message 1.
 */
package com.lorrevik.mo.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.helper.InformationFlowHelper;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.news.activity.NewsWebActivity;
import com.lorrevik.mo.news.entity.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied here, so changes the caller makes to this list show up after a
     * notify call; every position below indexes into it.
     */
    private List<News.ResultBean.Data> mNewsList;
    private Context context;
    /**
     * Most recently bound holder, overwritten on every bind together with lastPosition; it is null
     * until the first bind.
     */
    private ViewHolder lastHolder;
    private Activity activity;
    public NewsAdapter(Context context, List<News.ResultBean.Data> mNewsList) {
        this.context = context;
        this.mNewsList = mNewsList;
        Logger.outPut("debug",mNewsList.size()+"zzzzzz");
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's root layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news,parent,false);
        return new ViewHolder(view);
    }
    private int lastPosition;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        lastHolder = holder;
        lastPosition = i;
        setGlide(holder,i);
        Logger.outPut("debug","lastPosition="+lastPosition);
        holder.mNews_title.setText(mNewsList.get(i).getTitle());
        holder.mNews_author_name.setText(mNewsList.get(i).getAuthor_name());

        // A new listener replaces the old one on each bind and captures the bind-time position i,
        // so the url opened is whatever sits at that index of mNewsList at tap time.
        holder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("url",mNewsList.get(i).getUrl());
                context.startActivity(intent);
            }
        });
    }

    /**
     * When all three urls are non-null each image gets new layout params; otherwise the same three
     * loads run but the images keep whatever params they already have, which for a recycled holder
     * can be the 350 by 350 set for an earlier row.
     */
    public void setGlide(@NonNull ViewHolder holder, int i){
        if(mNewsList.get(i).getThumbnail_pic_s()!= null&&mNewsList.get(i).getThumbnail_pic_s02()!=null&&mNewsList.get(i).getThumbnail_pic_s03()!=null ){
            // LayoutParams take raw pixels, so the 350 by 350 size and the 1, 1, 2, 1 margins
            // (left, top, right, bottom) are not scaled to screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(350,350);
            layoutParams.setMargins(1,1,2,1);
            holder.mNews_iv1.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(350,350);
            layoutParams1.setMargins(1,1,2,1);
            holder.mNews_iv2.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(350,350);
            layoutParams2.setMargins(1,1,2,1);
            holder.mNews_iv3.setLayoutParams(layoutParams2);
            // With DiskCacheStrategy.NONE and skipMemoryCache(true) Glide keeps no copy, so every
            // bind, including a rebind of a recycled row, loads the image from its source again.
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv3);
        }
        else {
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv3);
        }
        // Position 0 and every even position show an ad, e.g. 0, 2, 4; odd rows clear mADLayout,
        // so a recycled holder does not keep the ad from its earlier row.
        if(i == 0){
            InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)),0, activity);
        }
        else if(i%2 == 0){
            InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)),0, activity);
        }
        else {
            holder.mADLayout.removeAllViews();
        }
    }

    /**
     * The count follows mNewsList directly, so an empty list shows no rows and no ads.
     */
    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    /**
     * On what == 1 this runs setGlide again for lastHolder at lastPosition, reloading its images
     * and ad; it needs at least one bind first, since lastHolder starts null.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    setGlide(lastHolder,lastPosition);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Looks up each view once when the row is inflated so later binds reuse the references;
     * frame_ad is the container the ad helper fills.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mNews_title;
        private TextView mNews_author_name;
        private ImageView mNews_iv1;
        private ImageView mNews_iv2;
        private ImageView mNews_iv3;
        private LinearLayout mLl_news;
        private FrameLayout mADLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_title = itemView.findViewById(R.id.tv_news_title);
            mNews_author_name = itemView.findViewById(R.id.tv_author_name);
            mNews_iv1 = itemView.findViewById(R.id.iv_news_1);
            mNews_iv2 = itemView.findViewById(R.id.iv_news_2);
            mNews_iv3 = itemView.findViewById(R.id.iv_news_3);
            mLl_news = itemView.findViewById(R.id.ll_news);
            mADLayout = itemView.findViewById(R.id.frame_ad);
        }
    }
}
