/*
 * Builds the home screen as a vertical stack of cards inside a pull-to-refresh scroll view: a
 * banner card, a topic card, a works card and, when the support_video string is "1", a video
 * template card. On creation the cards are drawn from the disk cache, or from the saved bundle
 * after recreation. A refresh then sends five requests by posting messages 100005 down to 100001
 * to the fragment's handler. Each request's callback stores and caches its bean and counts
 * pendingRequests down, and the last one posts message 100000, which rebuilds every card through
 * populateCards. Click listeners open pages or dialogs, and the player callbacks keep the play
 * button of the last tapped works item in step with the player service.
 */
package com.iflytek.uvoice.res.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iflytek.common.util.DensityUtils;
import com.iflytek.common.util.StringUtils;
import com.iflytek.domain.bean.Banner;
import com.iflytek.domain.bean.VideoTemplate;
import com.iflytek.domain.bean.Works;
import com.iflytek.musicplayer.PlayItem;
import com.iflytek.musicplayer.PlayerService;
import com.iflytek.musicplayer.player.PlayerState;
import com.iflytek.network.core.NetworkRequest;
import com.iflytek.network.core.NetworkResult;
import com.iflytek.uvoice.common.CommonItemCreator;
import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.iflytek.uvoice.create.video.VideoDetailActivity;
import com.iflytek.uvoice.helper.BeanCacheHelper;
import com.iflytek.uvoice.helper.PlayButton;
import com.iflytek.uvoice.helper.PlayerServiceHelper;
import com.iflytek.uvoice.helper.SunflowerHelper;
import com.iflytek.uvoice.http.request.BannersRequest;
import com.iflytek.uvoice.http.request.VideoListRequest;
import com.iflytek.uvoice.http.request.WorksListRequest;
import com.iflytek.uvoice.res.BaseBusinessFragment;
import com.iflytek.uvoice.res.CommonH5Activity;
import com.iflytek.uvoice.res.CustomerServiceDialog;
import com.iflytek.uvoice.res.StartUpClientTransitActivity;
import com.iflytek.uvoice.res.VideoTemplateActivity;
import com.iflytek.uvoice.res.WorksPlayActivity;
import com.iflytek.uvoice.res.scene.SceneSelectActivity;
import com.iflytek.uvoice.util.CollectionUtils;
import com.iflytek.uvoice.util.UrlHelper;
import com.lorrevik.mo.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragment extends BaseBusinessFragment {

    private View titleLine;
    PtrClassicFrameLayout refreshLayout;
    NestedScrollView scrollView;
    private LinearLayout contentLayout;

    /**
     * Pixel height of the banner, set in onAttach from the screen width and used to fade in the
     * title line.
     */
    private int bannerHeight;
    /**
     * Maps the hashCode of each bean class to the creator that builds its card. It is filled in
     * onActivityCreated and read in populateCards.
     */
    private SparseArray<CommonItemCreator> adapterMap;
    /**
     * Last scroll offset reported to scrollListener. scrollToTop(false) acts only while this value
     * is 0.
     */
    private int scrollY;

    /**
     * Number of home requests still expected. startRefresh sets it to 5, each HttpCountListener
     * counts it down, and renderContent counts it down once more.
     */
    private final AtomicInteger pendingRequests = new AtomicInteger(0);

    /**
     * 播放相关
     */
    private int playingPagerPosition;
    /**
     * Button of the works item last tapped for playback. It is the only button that the player
     * callbacks redraw.
     */
    private PlayButton playButton;
    /**
     * Skips the scroll-to-top check on the first onResume, which comes right after creation.
     */
    private boolean firstResume = true;

    /**
     * 使用帮助
     */
    private final OnClickListener userGuideClick = new OnClickListener() {
        public void onClick(View v) {
            openUserGuide();
        }
    };

    /**
     * 客服
     */
    private final OnClickListener serviceClick = new OnClickListener() {
        public void onClick(View v) {
            new CustomerServiceDialog(activity, "").show();
        }
    };

    /**
     * 声音场景选择点击事件
     */
    private OnClickListener sceneSelectType2Click = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SceneSelectActivity.class);
            // 声音场景类型2
            intent.putExtra("scene type", 2);
            startActivityWithAnim(intent);
            //统计事件
            SunflowerHelper.logEvent(getContext(), "0300019_01");
        }
    };
    private OnClickListener sceneSelectType1Click = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SceneSelectActivity.class);
            // 声音场景类型1
            intent.putExtra("scene type", 1);
            startActivityWithAnim(intent);
            //统计事件
            SunflowerHelper.logEvent(getContext(), "0300018_01");
        }
    };

    /**
     * banner点击
     */
    private View.OnClickListener bannerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Banner card views carry their Banner under the banner_colres_tag key. Views without
            // one are ignored.
            Banner item = (Banner) v.getTag(R.id.banner_colres_tag);
            if (item != null)
                openBanner(v, item);
        }
    };

    private OnClickListener bannerItemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Topic items store their Banner under a key equal to their own view id.
            Banner item = (Banner) v.getTag(v.getId());
            if (item != null)
                openBanner(v, item);
        }
    };

    /**
     * Web links (http or https) open in the in-app H5 page with the banner title. Any other link
     * is handed as a URI to StartUpClientTransitActivity. A banner with an empty link_url opens
     * nothing and logs nothing. The logged position comes from the adapter_item_position tag, so
     * it reads "null" when the view has no such tag.
     */
    private void openBanner(View v, Banner item) {
        Context context = v.getContext();
        if (StringUtils.isNotEmpty(item.link_url)) {
            Intent it;
            if (item.link_url.startsWith("http://") || item.link_url.startsWith("https://")) {
                it = new Intent(context, CommonH5Activity.class);
                it.putExtra("link_url", item.link_url);
                it.putExtra("title", item.banner_title);
            } else {
                it = new Intent(context, StartUpClientTransitActivity.class);
                it.setData(Uri.parse(item.link_url));
            }
            startActivityWithAnim(it);

            HashMap<String, String> data = new HashMap<>();
            data.put("ba_id", item.banner_id);
            data.put("ba_n", item.banner_name);
            data.put("i", String.valueOf(v.getTag(R.id.adapter_item_position)));
            SunflowerHelper.logEventWithData(context.getApplicationContext(), "0300001_01", data);
        }
    }

    /**
     * 首页各模块的数据
     */
    BannerBean bannerData = new BannerBean();

    /**
     * The three beans below start as null and are replaced by restored or downloaded data.
     * bannerData above starts as an empty bean, so hasBannerData already holds for it before any
     * banner arrives.
     */
    CategoryBean categoryData;

    /**
     * Both works callbacks write this field, so the works card shows whichever of the two answers
     * arrived last.
     */
    AudioSimpleBean audioSimpleData;

    VideoBean videoData;

    private final View.OnClickListener worksClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context ctx = v.getContext();
            // Works items carry their bean under a key equal to their view id.
            Works data = (Works) v.getTag(v.getId());
            if (data != null) {
                Intent intent = new Intent(ctx, WorksPlayActivity.class);
                intent.putExtra("works", data);
                intent.putExtra("r_finish_anim_id", R.anim.push_right_out);
                startActivityWithAnim(intent);

                HashMap<String, String> extra = new HashMap<String, String>();
                extra.put("au_tp_n", data.works_name);
                extra.put("au_tp_id", data.works_id);
                extra.put("i", String.valueOf(v.getTag(R.id.adapter_item_position)));
                SunflowerHelper.logEventWithData(ctx.getApplicationContext(), "", extra);
            }
        }
    };

    private final View.OnClickListener worksPlayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Works data = (Works) v.getTag(v.getId());
            if (data != null && StringUtils.isNotEmpty(data.audio_url)) {

                // Both position tags are unboxed directly, so a play button must carry
                // adapter_item_position and adapter_pager_position as Integers.
                int positionInList = (Integer) v.getTag(R.id.adapter_item_position);
                playingPagerPosition = (Integer) v.getTag(R.id.adapter_pager_position);
                playAudio(data.audio_url, positionInList, playingPagerPosition);

                // The previously tracked button is redrawn first, against the new playing
                // position. Then the tapped button becomes the tracked one and is redrawn for the
                // new item.
                updatePlayButton(playButton);
                playButton = (PlayButton) v;
                updatePlayButton(playButton);

                HashMap<String, String> extra = new HashMap<String, String>();
                extra.put("au_tp_n", data.works_name);
                extra.put("au_tp_id", data.works_id);
                extra.put("au_tp_n", data.works_name);
                extra.put("i", String.valueOf(v.getTag(R.id.adapter_item_position)));
            }
        }
    };

    private OnClickListener videoTemplateEntryClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Context ctx = v.getContext();
            Intent intent = new Intent(ctx, VideoTemplateActivity.class);
            startActivityWithAnim(intent);
            SunflowerHelper.logEventWithData(ctx, "0300017_01", new HashMap<String, String>());
        }
    };

    private final View.OnClickListener videoTemplateItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context ctx = v.getContext();
            VideoTemplate data = (VideoTemplate) v.getTag(v.getId());
            if (data != null) {
                Intent intent = new Intent(ctx, VideoDetailActivity.class);
                intent.putExtra("video_template", data);
                intent.putExtra("r_finish_anim_id", R.anim.push_right_out);
                startActivityWithAnim(intent);

                HashMap<String, String> extra = new HashMap<String, String>();
                extra.put("vd_tp_id", data.id);
                extra.put("vd_tp_n", data.name);
                extra.put("i", String.valueOf(v.getTag(R.id.adapter_item_position)));
                SunflowerHelper.logEventWithData(ctx.getApplicationContext(), "0300014_01", extra);
            }
        }
    };

    private final PtrHandler refreshHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            startRefresh();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull is allowed only when the scroll view itself can no longer scroll up. The
            // content view passed in is not the one tested.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
        }
    };

    final NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int newScrollY, int oldX, int oldY) {
            int alpha;
            int color = 0x33333333;
            // Up to bannerHeight the title line's alpha grows linearly, reaching full opacity 43dp
            // before the banner's bottom and staying clamped there. Example: a 1080px wide screen
            // gives bannerHeight 556. At density 3, 43dp is 129px, so a scroll of 200px gives
            // 200/427 ≈ 0.47, alpha 119, and color 0x77333333.
            if (newScrollY <= bannerHeight) {
                float fraction = newScrollY * 1.0f / (bannerHeight - DensityUtils.dip2px(43F, v.getContext()));
                alpha = (int) (255 * (fraction > 1.0f ? 1.0f : fraction));
                // & binds tighter than |, so the low 24 bits keep the grey 0x333333 and the
                // computed alpha fills the top byte.
                color = color & 0xffffff | (alpha << 24);
            } else {
                // Past the banner the line stays fully opaque grey.
                color = 0xff << 24 | 0x333333;
            }
            titleLine.setBackgroundColor(color);
            scrollY = newScrollY;
        }
    };

    //主页面数据
    private final NetworkRequest mainPageCallback = new HttpCountListener() {
        @Override
        public void onResult(NetworkResult result, int responseTag) {
            // A null result, or data of another type, leaves the previous bean in place. The
            // request is still counted down through super.
            Object data = result != null ? result.getData() : null;
            if (data instanceof BannerBean) {
                bannerData = (BannerBean) data;
                BeanCacheHelper.save(BannerBean.class.getName(), bannerData);
            }
            super.onResult(result, responseTag);
        }
    };

    //专题的内容
    private final NetworkRequest topicCallback = new HttpCountListener() {
        @Override
        public void onResult(NetworkResult result, int responseTag) {
            Object data = result != null ? result.getData() : null;
            if (data instanceof CategoryBean) {
                categoryData = (CategoryBean) data;
                BeanCacheHelper.save(CategoryBean.class.getName(), categoryData);
            }
            super.onResult(result, responseTag);
        }
    };

    //作品类型2的内容
    private final NetworkRequest worksType2Callback = new HttpCountListener() {
        @Override
        public void onResult(NetworkResult result, int responseTag) {
            Object data = result != null ? result.getData() : null;
            if (data instanceof AudioSimpleBean) {
                audioSimpleData = (AudioSimpleBean) data;
                BeanCacheHelper.save(AudioSimpleBean.class.getName(), audioSimpleData);
            }
            super.onResult(result, responseTag);
        }
    };

    //作品类型1的内容
    private final NetworkRequest worksType1Callback = new HttpCountListener() {
        @Override
        public void onResult(NetworkResult result, int responseTag) {
            Object data = result != null ? result.getData() : null;
            if (data instanceof AudioSimpleBean) {
                audioSimpleData = (AudioSimpleBean) data;
                BeanCacheHelper.save(AudioSimpleBean.class.getName(), audioSimpleData);
            }
            super.onResult(result, responseTag);
        }
    };


    //视频模板的内容
    private final NetworkRequest videoCallback = new HttpCountListener() {
        @Override
        public void onResult(NetworkResult result, int responseTag) {
            Object data = result != null ? result.getData() : null;
            if (data instanceof VideoBean) {
                videoData = (VideoBean) data;
                BeanCacheHelper.save(VideoBean.class.getName(), videoData);
            }
            super.onResult(result, responseTag);
        }
    };

    private BannersRequest.BannerFilter bannerFilter = new BannersRequest.BannerFilter() {
        @Override
        public boolean accept(Banner item) {
            // Keeps null entries and drops any banner whose title contains the given word. Both
            // banner requests apply this filter only when video support is off.
            return item == null || !item.banner_title.contains("视频");
        }
    };

    /**
     * 每个请求结束时计数减一，全部结束后刷新页面
     */
    abstract class HttpCountListener implements NetworkRequest {
        /**
         * Subclasses store their bean first and then call this, so the render message is posted
         * only after the last bean is in place. Only a callback that brings the count to zero or
         * below posts message 100000.
         */
        @Override
        public void onResult(NetworkResult result, int responseTag) {
            if (pendingRequests.decrementAndGet() <= 0) {
                handler.sendEmptyMessage(100000);
            }
        }
    }

    /**
     * A card is shown only when its bean has content: categories for the topic card, at least one
     * of the two works lists, or templates for the video card. A banner bean only needs to exist.
     */
    private boolean hasCategoryData(CategoryBean categoryBean) {
        return categoryBean != null && !CollectionUtils.isEmpty(categoryBean.categories);
    }

    private boolean hasBannerData(BannerBean bannerBean) {
        return bannerBean != null;
    }

    private boolean hasAudioSimpleData(AudioSimpleBean audioSimpleBean) {
        return audioSimpleBean != null && (!CollectionUtils.isEmpty(audioSimpleBean.secondaryWorks)
                || !CollectionUtils.isEmpty(audioSimpleBean.primaryWorks));
    }

    private boolean hasVideoData(VideoBean videoBean) {
        return videoBean != null && !CollectionUtils.isEmpty(videoBean.templates);
    }

    /**
     * On a fresh start (no bundle) the last downloaded bean is read from BeanCacheHelper under its
     * class name. After recreation it comes from the bundle keys written in onSaveInstanceState.
     * The result is typed Object, and the caller checks its type.
     */
    private Object restoreBannerData(Bundle savedInstanceState) {
        return savedInstanceState == null ?
                BeanCacheHelper.load(BannerBean.class.getName(), BannerBean.class) : savedInstanceState.getSerializable("homefragment_banner");
    }

    private Object restoreCategoryData(Bundle savedInstanceState) {
        return savedInstanceState == null ?
                BeanCacheHelper.load(CategoryBean.class.getName(), CategoryBean.class) : savedInstanceState.getSerializable("homefragment_category");
    }

    private Object restoreAudioSimpleData(Bundle savedInstanceState) {
        return savedInstanceState == null ?
                BeanCacheHelper.load(AudioSimpleBean.class.getName(), AudioSimpleBean.class) : savedInstanceState.getSerializable("homefragment_audiosimple");
    }

    private Object restoreVideoData(Bundle savedInstanceState) {
        return savedInstanceState == null ?
                BeanCacheHelper.load(VideoBean.class.getName(), VideoBean.class) : savedInstanceState.getSerializable("homefragment_video");
    }

    /**
     * The count is set before the five messages are posted, so every callback counts down from 5.
     * Each request is then sent from handleMessage, ids 100005 to 100001, one per card source.
     */
    private void startRefresh() {
        pendingRequests.set(5);
        handler.sendEmptyMessage(100000 + 5);//banner
        handler.sendEmptyMessage(100000 + 4);
        handler.sendEmptyMessage(100000 + 3);
        handler.sendEmptyMessage(100000 + 2);
        handler.sendEmptyMessage(100000 + 1);
    }

    /**
     * Runs on message 100000 and counts down once more. After the fifth callback leaves
     * pendingRequests at 0, this step takes it to -1 and the cards are built. The video card also
     * needs support_video to be "1", because no creator is registered for VideoBean otherwise and
     * populateCards would find none.
     */
    private void renderContent() {
        if (pendingRequests.decrementAndGet() < 1) {
            ArrayList<Object> cards = new ArrayList<>();
            if (hasBannerData(bannerData)) {
                cards.add(bannerData);
            }
            if (hasCategoryData(categoryData)) {
                cards.add(categoryData);
            }

            if (hasAudioSimpleData(audioSimpleData)) {
                cards.add(audioSimpleData);
            }
            if (hasVideoData(videoData) && "1".equals(getContext().getString(R.string.support_video))) {
                cards.add(videoData);
            }
            populateCards(false, cards, adapterMap);
            onRefreshFinished();
            // Ends the pull-to-refresh animation only if one is running, because the refresh
            // started from onActivityCreated runs without it.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.refreshComplete();
            }
        }
    }

    private void openUserGuide() {
        Intent intent = new Intent(getContext(), CommonH5Activity.class);
        intent.putExtra("link_url", UrlHelper.buildUrl(getString(R.string.new_user_guide), getContext()));
        intent.putExtra("title", getString(R.string.guide_title));
        startActivity(intent);
        SunflowerHelper.logEvent(getContext(), "0300002_01");
    }

    /**
     * With force false it scrolls only when the recorded offset is 0. populateCards passes true
     * when it wants a return to the top regardless of the offset.
     */
    private void scrollToTop(boolean force) {
        if (scrollView != null) {
            if (scrollY == 0 || force) {
                scrollView.smoothScrollTo(0, 0);
            }
        }
    }

    /**
     * Each call clears the layout and rebuilds it. Every card gets a new holder from the creator
     * registered for its class and is bound with its index. A divider goes between cards but not
     * after the last: three cards give card, divider, card, divider, card. A card whose class has
     * no creator fails at createViewHolder.
     */
    private void populateCards(boolean scrollTop, ArrayList<Object> cards, SparseArray<CommonItemCreator> adapterCreators) {
        contentLayout.removeAllViews();
        View sectionDivider = null;
        for (int i = 0; i < cards.size(); i++) {
            CommonItemCreator creator = adapterCreators.get(cards.get(i).getClass().hashCode());
            CommonRecyclerViewHolder holder = (CommonRecyclerViewHolder) creator.createViewHolder(contentLayout);
            contentLayout.addView(holder.itemView);
            holder.bindData(cards.get(i), i);
            // A fresh divider is inflated for each card, since one view can be added to a parent
            // only once. Without an activity, no divider is added.
            if (getActivity() != null) {
                sectionDivider = LayoutInflater.from(getActivity()).inflate(R.layout.item_decoration_layout, null);
            }
            if (i != cards.size() - 1 && sectionDivider != null) {
                contentLayout.addView(sectionDivider);
            }
        }
        if (scrollTop) {
            scrollToTop(true);
        }
    }


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100000:
                renderContent();
                break;

            case 100005: {
                BannersRequest mainBannersRequest = new BannersRequest("APP首页", mainPageCallback);
                if (!"1".equals(getContext().getString(R.string.support_video))) {
                    mainBannersRequest.setFilter(bannerFilter);
                }
                mainBannersRequest.send(getContext());
                break;
            }
            case 100004: {
                BannersRequest bannersRequest = new BannersRequest("APP首页专题", topicCallback);
                if (!"1".equals(getContext().getString(R.string.support_video))) {
                    bannersRequest.setFilter(bannerFilter);
                }
                bannersRequest.send(getContext());
                break;
            }
            case 100003:
                // Works requests ask for types "2" and "1" with offset 0 and five items each. The
                // video request asks for four templates.
                new WorksListRequest("2", "APP首页", 0, 5, worksType2Callback).send(getContext());
                break;

            case 100002:
                new WorksListRequest("1", "APP首页", 0, 5, worksType1Callback).send(getContext());
                break;

            case 100001:
                if ("1".equals(getContext().getString(R.string.support_video))) {
                    new VideoListRequest(null, "APP首页", 0, 4, videoCallback).send(getContext());
                } else {
                    // When video is not supported, no request is sent, so its callback counts
                    // down here in its place, with no answer.
                    videoCallback.onResult(null, 0);
                }
                break;
        }
    }

    /**
     * Draws the button as playing with progress, loading, or stopped. The button is active only
     * when both of its tags match the playing item and pager positions and the service's current
     * item is currentPlayItem. Any other button, or any button while the service is missing, gets
     * the start icon.
     */
    private void updatePlayButton(PlayButton button) {
        if (button != null) {
            button.setPauseBgImg(R.drawable.list_play_pause);
            boolean isPlaying = false;
            boolean isPreparing = false;
            int position = (Integer) button.getTag(R.id.adapter_pager_position);
            if ((Integer) button.getTag(R.id.adapter_item_position) == playingItemPosition
                    && playingPagerPosition == position) {
                PlayerService service = PlayerServiceHelper.getPlayerService();
                if (service != null) {
                    PlayItem playItem = service.getPlayItem();
                    PlayerState state = service.getPlayState();
                    if (currentPlayItem == playItem) {
                        isPreparing = (state == PlayerState.OPENING || state == PlayerState.PREPARE);
                        isPlaying = state == PlayerState.PLAYING;
                    }
                }
            }

            if (isPlaying) {
                // The percentage is read from the service again here; isPlaying can only be true
                // when the service was found non-null above.
                int percent = PlayerServiceHelper.getPlayerService().getPlayPercent();
                button.showProgress(percent);
            } else if (isPreparing) {
                button.showLoading();
            } else {
                button.setPlayStatusIcon(R.drawable.list_play_start);
            }
        }
    }

    @Override
    protected void onPlayerOpening() {
        super.onPlayerOpening();
        updatePlayButton(playButton);
    }

    @Override
    protected void onPlayerPrepared() {
        super.onPlayerPrepared();
        updatePlayButton(playButton);
    }

    @Override
    protected void onPlayerPlaying() {
        super.onPlayerPlaying();
        updatePlayButton(playButton);
    }

    @Override
    protected void onPlayerPaused() {
        super.onPlayerPaused();
        updatePlayButton(playButton);
    }

    @Override
    protected void onPlayerStopped() {
        super.onPlayerStopped();
        updatePlayButton(playButton);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapterMap = new SparseArray<>(4);
        // Keys are class hashCodes, matching cards.get(i).getClass().hashCode() in populateCards.
        adapterMap.put(BannerBean.class.hashCode(), new BannerCardCreator(bannerClick, sceneSelectType2Click, sceneSelectType1Click));
        adapterMap.put(CategoryBean.class.hashCode(), new CategoryCardCreator(bannerItemClick));
        adapterMap.put(AudioSimpleBean.class.hashCode(), new WorksCardCreator(worksPlayClick, worksClick));
        if ("1".equals(getContext().getString(R.string.support_video))) {
            adapterMap.put(VideoBean.class.hashCode(), new VideoCardCreator(videoTemplateItemClick, videoTemplateEntryClick));
        }

        Object restoreObj;
        ArrayList<Object> cards = new ArrayList<>();
        restoreObj = restoreBannerData(savedInstanceState);
        // A restored object of another type is ignored, and the field keeps its default.
        if (restoreObj != null && BannerBean.class.isInstance(restoreObj)) {
            bannerData = (BannerBean) restoreObj;
            if (hasBannerData(bannerData)) {
                cards.add(restoreObj);
            }
        }

        restoreObj = restoreCategoryData(savedInstanceState);
        if (restoreObj != null && CategoryBean.class.isInstance(restoreObj)) {
            categoryData = (CategoryBean) restoreObj;
            if (hasCategoryData(categoryData)) {
                cards.add(restoreObj);
            }
        }

        restoreObj = restoreAudioSimpleData(savedInstanceState);
        if (restoreObj != null && AudioSimpleBean.class.isInstance(restoreObj)) {
            audioSimpleData = (AudioSimpleBean) restoreObj;
            if (hasAudioSimpleData(audioSimpleData)) {
                cards.add(restoreObj);
            }
        }

        restoreObj = restoreVideoData(savedInstanceState);
        // A cached video bean is used only when video support is on, matching the creator
        // registration above.
        if (restoreObj != null && VideoBean.class.isInstance(restoreObj) && "1".equals(getContext().getString(R.string.support_video))) {
            videoData = (VideoBean) restoreObj;
            if (hasVideoData(videoData)) {
                cards.add(restoreObj);
            }
        }
        populateCards(true, cards, adapterMap);
        if (savedInstanceState == null) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            }, 50);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The banner's width-to-height ratio is 1.94, so a 1080px wide screen gives 556px.
        bannerHeight = (int) (d.widthPixels / 1.94f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation, which already scrolled to the top through
        // populateCards.
        if (firstResume) {
            firstResume = false;
        } else {
            scrollToTop(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible, for example as a pager tab, applies the same scroll-to-top check as
        // onResume.
        if (isVisibleToUser) {
            scrollToTop(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("homefragment_banner", bannerData);
        outState.putSerializable("homefragment_category", categoryData);
        outState.putSerializable("homefragment_audiosimple", audioSimpleData);
        outState.putSerializable("homefragment_video", videoData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        titleLine = view.findViewById(R.id.title_line);
        titleLine.findViewById(R.id.user_guide).setOnClickListener(userGuideClick);
        titleLine.findViewById(R.id.customer_service).setOnClickListener(serviceClick);

        refreshLayout = view.findViewById(R.id.rotate_header_web_view_frame);
        // Horizontal swipes inside the content, such as on a banner, do not start a
        // pull-to-refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // The header stays visible during a refresh until renderContent calls refreshComplete.
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(refreshHandler);
        scrollView = view.findViewById(R.id.nestedScrollView);
        contentLayout = view.findViewById(R.id.ll_sc_content);
        super.onViewCreated(view, savedInstanceState);
    }
}
