/*
 * Hosts an audio tab and, when the support_video string resource is "1", a video tab in a
 * ViewPager, with two TextView headers that switch pages on click and restyle when a page is
 * selected. onCreate fills the list of page fragment classes, onViewCreated binds the headers and
 * pager, and onActivityCreated attaches the adapter and styles tab 0. Visibility changes report
 * column begin and end events through SunflowerHelper.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.uvoice.helper.SunflowerHelper;
import com.iflytek.uvoice.res.adapter.ClazzFragmentStatePagerAdapter;
import com.lorrevik.mo.R;

import java.util.ArrayList;

public class AVSampleTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private TextView[] tabViews = new TextView[2];
	private ViewPager pager;
	/**
	 * Starts at -1 so that the first call, updateTabStyles(0), differs from it and applies the
	 * selected style.
	 */
	private int selectedTab = -1;
	private final ArrayList<Class<? extends Fragment>> tabFragmentClasses = new ArrayList<Class<? extends Fragment>>();

	/**
	 * Matches the clicked view by identity against the headers; its index becomes the pager page
	 * and picks the event code. Views that are not headers return false.
	 */
	private boolean handleTabClick(View v) {
		for (int i = 0; i < tabViews.length; i++) {
			if (tabViews[i] == v) {
				pager.setCurrentItem(i);
				if (i == 0) {
					SunflowerHelper.onEvent(context, "0400001_01");
				} else {
					SunflowerHelper.onEvent(context, "0400002_01");
				}
				return true;
			}
		}
		return false;
	}

	private void updateTabStyles(int pos) {

		// Restyles only when the position changes and video is supported. Otherwise only the audio
		// title is set to white at 18sp. For example, with video off, the startup call
		// updateTabStyles(0) takes the else branch.
		if (selectedTab != pos && "1".equals(getContext().getString(R.string.support_video))) {
			selectedTab = pos;
			if (pos == 0) {
				tabViews[0].setTextColor(getResources().getColor(R.color.client_color));
				tabViews[0].setBackgroundResource(R.drawable.av_tab_bg_left_sel);
				tabViews[1].setTextColor(getResources().getColor(R.color.white));
				tabViews[1].setBackgroundResource(R.drawable.av_tab_bg_right_nor);
			} else if (pos == 1) {
				tabViews[0].setTextColor(getResources().getColor(R.color.white));
				tabViews[0].setBackgroundResource(R.drawable.av_tab_bg_left_nor);
				tabViews[1].setTextColor(getResources().getColor(R.color.client_color));
				tabViews[1].setBackgroundResource(R.drawable.av_tab_bg_right_sel);
			}
		} else {
			// Same tab again, or no video support: plain audio tab title
			tabViews[0].setTextColor(getResources().getColor(R.color.white));
			tabViews[0].setTextSize(18);
		}
	}

	private void setupPagerAdapter() {
		// Uses the child fragment manager so the pages belong to this fragment. There is one page
		// per class in tabFragmentClasses, so one or two pages.
		ClazzFragmentStatePagerAdapter pagerAdapter = new ClazzFragmentStatePagerAdapter(getChildFragmentManager(), getContext(),
                tabFragmentClasses);
		pager.setAdapter(pagerAdapter);
	}

	@Override
	protected void onVisibilityChanged(boolean beVisible) {
		super.onVisibilityChanged(beVisible);
		if (beVisible) {
			onFragmentVisible();
			SunflowerHelper.onColumnBegin(context, "0400000_06");
		} else {
			onFragmentInvisible();
			// Passes the end code together with the begin code used on the visible side.
			SunflowerHelper.onColumnEnd(context, "0400000_07", "0400000_06");
		}
	}

	@Override
	protected void onVisibleAgain() {
		onFragmentVisible();
		SunflowerHelper.onColumnBegin(context, "0400000_06");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated, so pager is already bound here.
		setupPagerAdapter();
		updateTabStyles(0);
	}

	@Override
	public void onClick(View v) {
		handleTabClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tabFragmentClasses.add(AudioTabFragment.class);
		// Uses the same condition that hides the second header in onViewCreated, which keeps the
		// headers and pages aligned.
		if ("1".equals(getContext().getString(R.string.support_video))) {
			tabFragmentClasses.add(VideoTabFragment.class);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.av_tab_layout, container, false);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		updateTabStyles(position);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		tabViews[0] = view.findViewById(R.id.tv_audiotab);
		tabViews[1] = view.findViewById(R.id.tv_videotab);
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setOnClickListener(this);
		}
		if (!"1".equals(getContext().getString(R.string.support_video))) {
			tabViews[1].setVisibility(View.GONE);
		}
		pager = view.findViewById(R.id.pager);
		// Swiping then reaches onPageSelected, which restyles the headers.
		pager.addOnPageChangeListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

}
