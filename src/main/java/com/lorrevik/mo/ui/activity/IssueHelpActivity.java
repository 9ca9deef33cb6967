/*
 * Collects a feedback text and an optional contact entry, with a live character counter capped at
 * 150. getContentId, initWidget and initClick override BaseActivity hooks: they supply the layout,
 * style the toolbar and attach the text watcher. Submitting only checks that the feedback is not
 * empty, then shows a toast and clears both fields. Nothing in this class sends the text anywhere.
 */
package com.lorrevik.mo.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.base.BaseActivity;

public class IssueHelpActivity extends BaseActivity{

    @BindView(R.id.toolBar_title)
    TextView mTitle;
    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;
    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;

    /**
     * Looked up with findViewById in initWidget rather than bound, so they hold values only after
     * that call.
     */
    private Toolbar mToolLayout;
    private TextView tv_sure;
    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mOnBack.setImageResource(R.drawable.icon_back);
        mOnBack.setVisibility(View.VISIBLE);
        tv_sure = findViewById(R.id.toolbar_sure);
        // INVISIBLE hides the confirm view but keeps its space in the toolbar.
        tv_sure.setVisibility(View.INVISIBLE);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);
        mToolLayout = findViewById(R.id.toolBar);
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
    }


    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts UTF-16 chars, so each Chinese character counts as one.
                int textCount = s.toString().length();
                // Up to 150 the counter updates. At 151 it keeps showing its last value, such as
                // 150/150, and a toast appears instead; the text itself is not trimmed.
                if (textCount <= 150) {
                    mTvCount.setText(s.toString().length() + "/150");
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.toolBar_onBack, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.btn_commit:
                // Only the suggestion is required; the contact field may be empty.
                if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())) {
                    Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    // Clearing the suggestion fires onTextChanged with empty text, which resets
                    // the counter to 0/150.
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
                break;
        }
    }

}
