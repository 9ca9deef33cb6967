/*
 * Settings screen that shows the app version and places an information-flow ad across the full
 * screen width. Each of four rows opens its own screen when tapped. The ad is started in initData
 * and destroyed with the view in onDestroyView, where the ButterKnife bindings made in
 * onCreateView are also released.
 */
package com.lorrevik.mo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.base.BaseFragment;
import com.lorrevik.mo.ad.helper.InformationFlowHelper;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.ui.activity.CollectActivity;
import com.lorrevik.mo.ui.activity.IssueHelpActivity;
import com.lorrevik.mo.ui.activity.yinsiActivity;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.ll_yinsi)
    RelativeLayout llYinsi;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;
    @BindView(R.id.tv_version_code)
    TextView mTvVersion;
    @BindView(R.id.frame_ad)
    FrameLayout mFrameLayout;
    Unbinder unbinder;
    @Override
    public int getContentId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTvVersion.setText(Tool.getVersionName(getContext()));
        // The width comes back in pixels and px2dip converts it to the unit the ad call takes, so
        // the ad spans the full screen width.
        int width = Tool.getScreenWidth(getContext());
        InformationFlowHelper.create(getContext()).showInfoAd(mFrameLayout, Tool.px2dip(getContext(),width), 0,getActivity());
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the view fields and click listeners set
        // by this binding.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind may run only once per binding; a second call throws IllegalStateException.
        unbinder.unbind();
        // Ad cleanup is tied to view teardown, pairing with the showInfoAd call in initData.
        InformationFlowHelper.create(getContext()).destroy();
    }

    @OnClick({R.id.ll_yinsi, R.id.ll_user, R.id.ll_issue, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yinsi:
                // Both agreement rows open yinsiActivity. Only the title extra and the flg value,
                // 1 for this row and 2 for ll_user, tell the two cases apart.
                Intent intent = new Intent(getContext(), yinsiActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("flg", 1);
                startActivity(intent);
                break;
            case R.id.ll_user:
                Intent intent1 = new Intent(getContext(), yinsiActivity.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("flg", 2);
                startActivity(intent1);
                break;
            case R.id.ll_issue:
                // The issue and collect rows start their activities with no extras.
                startActivity(new Intent(getActivity(), IssueHelpActivity.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
        }
    }
}
