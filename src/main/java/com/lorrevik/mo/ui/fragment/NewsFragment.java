/*
 * Shows seven news categories as swipeable pages under a row of custom tabs, and keeps the
 * selected tab and the visible page in step. initData builds the page fragments in tab order, and
 * initWidget inflates one label-and-indicator view per tab. processLogic then attaches the
 * adapter, selects page 0 and adds the tab and page listeners. A tap on a tab moves the pager and
 * a swipe selects the tab; both paths end in selectTab, which restyles the chosen tab, while
 * onTabUnselected reverts the tab that lost selection.
 */
package com.lorrevik.mo.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.application.App;
import com.lorrevik.mo.ad.base.BaseFragment;
import com.lorrevik.mo.news.adapter.ViewPagerAdapter;
import com.lorrevik.mo.ui.fragment.newsfragment.CaijingFragment;
import com.lorrevik.mo.ui.fragment.newsfragment.KejiFragment;
import com.lorrevik.mo.ui.fragment.newsfragment.ShehuiFragment;
import com.lorrevik.mo.ui.fragment.newsfragment.TiyuFragment;
import com.lorrevik.mo.ui.fragment.newsfragment.ToutiaoFragment;
import com.lorrevik.mo.ui.fragment.newsfragment.YuleFragment;
import com.lorrevik.mo.ui.fragment.newsfragment.shishangFragment;

import java.util.ArrayList;

/**
 * @decs:新闻
 */
public class NewsFragment extends BaseFragment {

    @BindView(R.id.tab_tl_indicator)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Tab labels, indexed by position; this order must match the order fragments are added to
     * mFragmentList in initData.
     */
    private  String[] tabTitles ={
            "头条","财经","科技","社会","时尚","体育","娱乐"

    };

    /**
     * Pages in display order, so page i belongs to tab i; initAdapter hands this list to the
     * adapter, so it has to be filled before processLogic runs.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.fragment_news;
    }

    @Override
    protected  void initData(Bundle savedInstanceState){
        super.initData(savedInstanceState);
        Fragment caijingFragment = new CaijingFragment();
        Fragment toutiaoFragment = new ToutiaoFragment();
        Fragment kejiFragment = new KejiFragment();
        Fragment shehuiFragment = new ShehuiFragment();
        Fragment shishang = new shishangFragment();
        Fragment tiyuFragment = new TiyuFragment();
        Fragment yuleFragment = new YuleFragment();

        // Insertion order, not creation order, decides the page index: toutiao is page 0, matching
        // tabTitles[0].
        mFragmentList.add(toutiaoFragment);
        mFragmentList.add(caijingFragment);

        mFragmentList.add(kejiFragment);
        mFragmentList.add(shehuiFragment);
        mFragmentList.add(shishang);
        mFragmentList.add(tiyuFragment);
        mFragmentList.add(yuleFragment);

        // The pager keeps this many pages on each side of the current one. A limit of 7 covers the
        // six other pages, so all seven child fragments are created up front and none is destroyed
        // when swiped away.
        mViewPager.setOffscreenPageLimit(7);                    //预加载7个子页面
    }
    @Override
    protected  void initWidget(){
        // The bound 7 is the length of tabTitles and of mFragmentList; changing one without the
        // others throws or leaves tabs without pages.
        for (int i = 0; i <7; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Inflated with no parent, so the root layout params of tab_text_item are not applied.
            // The view carries text1 for the label and an indicator view that selectTab and
            // onTabUnselected switch on and off.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_text_item, null);
            TextView textView = view.findViewById(R.id.text1);
            textView.setText(tabTitles[i]);
            tab.setCustomView(view);

            // TabLayout selects the first tab added on its own, because no tab is selected yet at
            // that point.
            mTabLayout.addTab(tab);
        }
        super.initWidget();
    }
    @Override
    protected void processLogic() {
        super.processLogic();
        // Order matters: initAdapter calls selectTab(0) before the tab listener exists, so page 0
        // is styled directly rather than through onTabSelected. The tabs must already exist, or
        // getTabAt(0) returns null.
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }

    /**
     * Marks position as the chosen tab and restyles it. A height of 0 hides the built-in
     * indicator, the pager jumps to that page without animation, text1 gets the selected text
     * style and the tab's own indicator view is shown. When this is called from onTabSelected,
     * select() on the already-selected tab only reaches the empty onTabReselected, so there is no
     * recursion.
     */
    private void selectTab(int position) {
        mTabLayout.getTabAt(position).select();
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // After select() above, getSelectedTabPosition equals position.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        View view = tab.getCustomView();
        TextView textView = tab.getCustomView().findViewById(R.id.text1);
        TextView indicator = view.findViewById(R.id.indicator);
        textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        indicator.setVisibility(View.VISIBLE);

    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager without a smooth scroll. selectTab then sets the same item
                // again, which leaves the pager where it is.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the tab that lost selection to the default text style and hides its
                // indicator view, undoing what selectTab set.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = view.findViewById(R.id.indicator);
                textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initAdapter() {
        // The child fragment manager makes the seven page fragments children of this fragment.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        selectTab(0);
    }

    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, which fires onTabSelected. That call sets the
                // pager to the page already shown, and ViewPager raises no new onPageSelected for
                // an unchanged item, so the two listeners do not loop.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
