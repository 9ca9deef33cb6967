/*
 * Shows a two-column grid of nine voice pack entries under a toolbar titled 语音包. initWidget fills
 * two lists of resource ids, one of drawables and one of strings added in the same order, and
 * passes both to ChooseYuyinbaoAdapter. initData styles the toolbar. The lists are emptied when
 * the view is destroyed and again in onDestroy.
 */
package com.lorrevik.mo.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.base.BaseFragment;
import com.lorrevik.mo.ui.adapter.ChooseYuyinbaoAdapter;

import java.util.ArrayList;
import java.util.List;

public class YunyinbaoFragment extends BaseFragment  {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private ChooseYuyinbaoAdapter chooseYuyinbaoAdapter;

    /**
     * list and Tvlist are filled in the same order, so index i in one matches index i in the
     * other: index 0 pairs iv_gaoxiao with yuyin_gaoxiao. Adding to only one list shifts every
     * later pair.
     */
    private List<Integer> list= new ArrayList<>();
    private List<Integer> Tvlist= new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.fragment_yunyinbao;
    }

    @Override
    protected void initWidget() {
        // Filled in initWidget for each new view and cleared in onDestroyView, so a view made
        // again does not add every entry a second time.
        list.add(R.drawable.iv_gaoxiao);
        list.add(R.drawable.iv_gongting);
        list.add(R.drawable.iv_chiji);
        list.add(R.drawable.iv_liyunlong);
        list.add(R.drawable.iv_daxiao);
        list.add(R.drawable.iv_xiaozhu);
        list.add(R.drawable.iv_luoli);
        list.add(R.drawable.iv_mengmei);
        list.add(R.drawable.iv_zhouxingchi);
        Tvlist.add(R.string.yuyin_gaoxiao);
        Tvlist.add(R.string.yuyin_gongting);
        Tvlist.add(R.string.yuyin_chiji);
        Tvlist.add(R.string.yuyin_liyunlong);
        Tvlist.add(R.string.yuyin_daxiao);
        Tvlist.add(R.string.yuyin_xiaozhu);
        Tvlist.add(R.string.yuyin_luoli);
        Tvlist.add(R.string.yuyin_mengmei);
        Tvlist.add(R.string.yuyin_zhouxingchi);
        // With two columns, the nine entries make four full rows and one row holding a single
        // item.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(manager);

         chooseYuyinbaoAdapter = new ChooseYuyinbaoAdapter(getContext(),list,Tvlist);

        //实现预加载
        mRecyclerView.setItemViewCacheSize(list.size());

        mRecyclerView.setAdapter(chooseYuyinbaoAdapter);

    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The toolbar colour, title and white text are set each time initData runs.
        toolBar.setBackgroundResource(R.color.colorYellow);
        toolBarTitle.setText("语音包");
        toolBarTitle.setTextColor(Color.WHITE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the three bound view fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing here stops the next initWidget from adding the nine entries on top of the old
        // ones.
        list.clear();
        Tvlist.clear();
    }

    @Override
    public void onDestroy() {
        list.clear();
        Tvlist.clear();

        super.onDestroy();
    }
}
