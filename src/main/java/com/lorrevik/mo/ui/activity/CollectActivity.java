/*
 * Shows the saved collection records in a one-column list under a white toolbar with a back arrow.
 * onCreate binds the views with ButterKnife, loads all records from CollectDb once, and hands that
 * list to CollectAdapter. The list is not reloaded anywhere else in this activity.
 */
package com.lorrevik.mo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.db.CollectDb;
import com.lorrevik.mo.ui.adapter.CollectAdapter;
import com.lorrevik.mo.ui.entity.Collect;

import java.util.List;

public class CollectActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private CollectAdapter collectAdapter;
    private List<Collect> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout; before this call they are null.
        ButterKnife.bind(this);
        toolBarOnBack.setImageResource(R.drawable.icon_back);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBarTitle.setText("收藏");
        toolBarTitle.setTextColor(Color.BLACK);
        toolBar.setBackgroundResource(R.color.colorWhite);
        // The whole table is read on the main thread during onCreate, and its size is logged right
        // after.
        list = CollectDb.getInstance(CollectActivity.this).searAll();
        Logger.outPut("Collect kd", list.size() + "");
        // A GridLayoutManager with span count 1 lays items out one per row, like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CollectActivity.this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        collectAdapter = new CollectAdapter(this, list);
        // Cache size equals the item count, so with 20 records all 20 item views stay cached once
        // shown instead of being rebound when scrolled back.
        mRecyclerView.setItemViewCacheSize(list.size());
        mRecyclerView.setAdapter(collectAdapter);
    }
}
