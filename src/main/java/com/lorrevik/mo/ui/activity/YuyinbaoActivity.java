/*
 * Lists the clips of one voice pack and plays them. onCreate reads the pack index from the "title"
 * extra and picks the matching pair of parallel lists from Yuyinbao: display titles and raw
 * resource ids, matched by index. It sets the toolbar text from NAMES at the same index and hands
 * the lists to ClipAdapter. Tapping a row plays its clip through a single MediaPlayer that is
 * replaced on each tap. The collect label stores the title, pack index and resource id through
 * CollectDb, and onDestroy frees the player and empties both lists.
 */
package com.lorrevik.mo.ui.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrevik.mo.R;
import com.lorrevik.mo.db.CollectDb;
import com.lorrevik.mo.utils.Yuyinbao;

import java.util.List;

/**
 * One voice pack's clips: the extra "title" is the pack's position; a row plays its clip and can
 * be collected.
 */
public class YuyinbaoActivity extends AppCompatActivity {

    /**
     * Toolbar titles indexed by pack number, in the same order as the switch cases in onCreate;
     * the last entry, index 8, goes with the default branch.
     */
    private static final int[] NAMES = {R.string.yuyin_gaoxiao, R.string.yuyin_gongting, R.string.yuyin_chiji,
            R.string.yuyin_liyunlong, R.string.yuyin_daxiao, R.string.yuyin_xiaozhu, R.string.yuyin_luoli,
            R.string.yuyin_mengmei, R.string.yuyin_zhouxingchi};

    /**
     * Pack index from the intent; it is also stored with each collected clip.
     */
    private int type;
    /**
     * titles.get(i) names the clip whose raw id is clips.get(i), so the adapter relies on both
     * lists having the same order and length.
     */
    private List<String> titles;
    private List<Integer> clips;
    /**
     * Null until the first tap; after that it holds only the player of the latest tap.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // With no extra the index is 0, the first pack.
        type = getIntent().getIntExtra("title", 0);
        switch (type) {
            case 0:
                titles = Yuyinbao.setGaoxiaoList();
                clips = Yuyinbao.setMGaoxiaoList();
                break;
            case 1:
                titles = Yuyinbao.setGongtingList();
                clips = Yuyinbao.setMGongtingList();
                break;
            case 2:
                titles = Yuyinbao.setChijiList();
                clips = Yuyinbao.setMChijiList();
                break;
            case 3:
                titles = Yuyinbao.setLiyunlongList();
                clips = Yuyinbao.setMLiyunlongList();
                break;
            case 4:
                titles = Yuyinbao.setDaxiaoList();
                clips = Yuyinbao.setMDaxiaoList();
                break;
            case 5:
                titles = Yuyinbao.setXiaozhuList();
                clips = Yuyinbao.setMXiaozhuList();
                break;
            case 6:
                titles = Yuyinbao.setLuoliList();
                clips = Yuyinbao.setMLuoliList();
                break;
            case 7:
                titles = Yuyinbao.setMengmeiList();
                clips = Yuyinbao.setMMengmeiList();
                break;
            // Any index outside 0 to 7 falls here, so 8 shows the last pack's lists.
            default:
                titles = Yuyinbao.setZhouxingchiList();
                clips = Yuyinbao.setMZhouxingchiList();
                break;
        }
        ImageView back = findViewById(R.id.toolBar_onBack);
        back.setImageResource(R.drawable.icon_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.toolBar_title);
        title.setText(NAMES[type]);
        title.setTextColor(Color.WHITE);
        RecyclerView recyclerView = findViewById(R.id.RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ClipAdapter());
    }

    /**
     * Releasing the old player before creating the next one stops the clip that was playing, so
     * two taps never sound at once.
     */
    private void play(int clip) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, which is why start can follow at
        // once.
        mediaPlayer = MediaPlayer.create(this, clip);
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no clip was ever tapped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The Yuyinbao lists are shared and appended to on every visit.
        titles.clear();
        clips.clear();
    }

    /**
     * Binds one row per title; getItemCount reads only titles, so clips must be at least as long.
     */
    private class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // the row's views are looked up by id on every bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuyin, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(titles.get(position));
            // The listener keeps the position of this bind, and a later rebind of the same view
            // installs a new listener with the new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(clips.get(position));
                }
            });
            holder.itemView.findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing here checks whether this clip was collected before; each tap calls
                    // insert with the same three values.
                    CollectDb.getInstance(YuyinbaoActivity.this).insert(titles.get(position), type, clips.get(position));
                    // The toast follows the insert without looking at any result from it.
                    Toast.makeText(YuyinbaoActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
