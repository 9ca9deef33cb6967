/*
 * Lists short audio files from the device's shared media store so that one can be chosen. onCreate
 * sets up the toolbar and fills the list through getMusic. It shows a toast when nothing
 * qualifies, then builds the adapter over that same list. getMusic must run before the adapter is
 * created, because the adapter gets this list and the view cache size is taken from its size.
 */
package com.lorrevik.mo.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ui.adapter.DaoruAdapter;
import com.lorrevik.mo.ui.entity.Voice;

import java.util.ArrayList;
import java.util.List;

public class DaoruActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView_daoru)
    RecyclerView recyclerView;
    private DaoruAdapter daoruAdapter;
    private List<Voice> list;

    {
        // Filled in an instance initializer, so the list exists before onCreate calls getMusic to
        // add to it.
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daoru);
        ButterKnife.bind(this);
        toolBarTitle.setText("选择音频");
        toolBar.setBackgroundResource(R.color.colorYellow);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_back);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getMusic();
        if (list.size() == 0)
            Toast.makeText(this, "暂无音频", Toast.LENGTH_SHORT).show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DaoruActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        daoruAdapter = new DaoruAdapter(this, list, this);
        recyclerView.setItemViewCacheSize(list.size());
        recyclerView.setAdapter(daoruAdapter);
    }
    //读取外部存储中时长小于一分钟的音频
    public void getMusic(){
        // The loop reads columns by index: title is 0, duration 1 and path 4. Reordering this
        // array changes what is read.
        String[] projection = { MediaStore.Audio.Media.TITLE,MediaStore.Audio.Media.DURATION,MediaStore.Audio.Media.ARTIST,MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA };

        // There is no selection or sort order, so every audio row on external storage comes back
        // in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        Voice voice = null;
        // A null cursor means the query could not run. An empty cursor is closed before returning.
        // In both cases the list stays empty.
        if(cursor == null){
            System.out.println("————————查询失败！————————");
            return;
        }else if(!cursor.moveToFirst()){
            System.out.println("————————音频不存在！————————");
            cursor.close();
            return;
        }
        do {
            // Duration in milliseconds, read as a string so a missing value shows up as null
            // rather than 0.
            String time = cursor.getString(1);
            if(time == null){
                // A row with no duration is skipped; the scan goes on with the next row.
                continue;
            }
            long duration = Long.parseLong(time);
            // 60000 ms is one minute: a 45000 ms clip is added, while a clip of exactly 60000 ms
            // is not.
            if (duration < 60000) {
                voice = new Voice();
                voice.setName(cursor.getString(0));
                // Stored as the raw millisecond string, not as the parsed long.
                voice.setDuration(cursor.getString(1));
                voice.setPath(cursor.getString(4));
                list.add(voice);
            }
        } while (cursor.moveToNext());
        cursor.close();
    }
}
