/*
 * Lists saved clips from CollectDb. Each row shows the clip's name, its length, and a pack icon
 * and label chosen by its type code, and even rows also hold an info-flow ad. Tapping a row plays
 * the clip through one shared MediaPlayer, using isPlay and position to decide whether to stop,
 * switch or start; the completion listener clears isPlay. The delete icon asks for confirmation,
 * removes the record, reloads every record from the database and redraws all rows.
 */
package com.lorrevik.mo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.helper.InformationFlowHelper;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.db.CollectDb;
import com.lorrevik.mo.ui.dialog.ExitDialog;
import com.lorrevik.mo.ui.entity.Collect;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    Context context;
    List<Collect> list;
    private Activity activity;
    private OnClickListener listener;
    /**
     * The one player shared by all rows. It is null until the first tap, and afterwards holds the
     * last clip started.
     */
    MediaPlayer mediaPlayer;
    /**
     * isPlay and position together describe the shared player: whether it is playing and which row
     * started it. The bind parameter shadows the field position, hence the CollectAdapter.this
     * qualifier below.
     */
    boolean isPlay = false;
    int position;


    public CollectAdapter(Context context, List<Collect> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces context and list with no notification, so the delete handler pairs it with
     * notifyDataSetChanged.
     */
    public void setAdapter(Context context, List<Collect> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Position 0 is even too, so both ad branches call the same helper: rows 0, 2 and 4 get an
        // ad, while rows 1 and 3 do not. The width passed is the screen width converted from
        // pixels to dp.
        if (position == 0){
            InformationFlowHelper.create(context).showInfoAd(viewHolder.mAD_Layout,
                    Tool.px2dip(context, Tool.getScreenWidth(context)),0,activity);
        }else if (position %2 == 0){
            InformationFlowHelper.create(context).showInfoAd(viewHolder.mAD_Layout,
                    Tool.px2dip(context, Tool.getScreenWidth(context)),0,activity);
        }else {
            // Odd rows show no ad, so a recycled holder drops the one from its earlier row.
            viewHolder.mAD_Layout.removeAllViews();
        }
        Logger.outPut("kd", "onBindView");
        viewHolder.tv_name.setText(list.get(position).getName());
        // The click handler captures position, so the record deleted is the one at that index in
        // list when the dialog is confirmed.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ExitDialog(context, "是否删除？", new ExitDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The record is deleted first, then the whole list is reread so that
                        // positions match the database again before all rows rebind.
                        CollectDb.getInstance(context).delete(list.get(position));
                        list = CollectDb.getInstance(context).searAll();
                        setAdapter(context, list);
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });
        // Separate player only to read the clip length, so the playing one is not replaced
        MediaPlayer durationPlayer = MediaPlayer.create(context, list.get(position).getPath());
        // The duration in milliseconds is passed to Tool.getTime to build the label.
        viewHolder.tv_size.setText(Tool.getTime(durationPlayer.getDuration()));
        durationPlayer.release();
        viewHolder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There are three cases. Tapping the playing row stops it. Tapping another row
                // while playing switches to that clip and keeps isPlay true. Tapping when nothing
                // plays starts the tapped clip.
                if (isPlay) {
                    if (CollectAdapter.this.position == position) {
                        // The stopped player is not released here; the next start releases it in
                        // the else branch.
                        mediaPlayer.stop();
                        isPlay = false;
                    } else {
                        mediaPlayer.stop();
                        CollectAdapter.this.position = position;
                        mediaPlayer.release();
                        // MediaPlayer.create returns an already prepared player, so start can
                        // follow at once.
                        mediaPlayer = MediaPlayer.create(context, list.get(position).getPath());
                        mediaPlayer.start();
                        // When the clip ends, isPlay goes false, so the next tap on any row takes
                        // the start branch.
                        mediaPlayer.setOnCompletionListener((MediaPlayer player) -> {
                            isPlay = false;
                        });
                    }
                } else {
                    CollectAdapter.this.position = position;
                    // The player of a clip that was stopped or has ended is released first.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = MediaPlayer.create(context, list.get(position).getPath());
                    mediaPlayer.start();
                    isPlay = true;
                    mediaPlayer.setOnCompletionListener((MediaPlayer player) -> {
                        isPlay = false;
                    });
                }
            }
        });
        // Type codes 0 to 8 each set a pack icon and label. Any other code leaves whatever a
        // recycled holder showed before.
        switch (list.get(position).getType()) {
            case 0:
                viewHolder.iv_type.setImageResource(R.drawable.iv_gaoxiao);
                viewHolder.tv_yuyinbao.setText("搞笑语音包");
                break;
            case 1:
                viewHolder.iv_type.setImageResource(R.drawable.iv_gongting);
                viewHolder.tv_yuyinbao.setText("宫廷语音包");
                break;
            case 2:
                viewHolder.iv_type.setImageResource(R.drawable.iv_chiji);
                viewHolder.tv_yuyinbao.setText("吃鸡语音包");
                break;
            case 3:
                viewHolder.iv_type.setImageResource(R.drawable.iv_liyunlong);
                viewHolder.tv_yuyinbao.setText("李云龙语音包");
                break;
            case 4:
                viewHolder.iv_type.setImageResource(R.drawable.iv_daxiao);
                viewHolder.tv_yuyinbao.setText("笑声语音包");
                break;
            case 5:
                viewHolder.iv_type.setImageResource(R.drawable.iv_xiaozhu);
                viewHolder.tv_yuyinbao.setText("小猪佩奇语音包");
                break;
            case 6:
                viewHolder.iv_type.setImageResource(R.drawable.iv_luoli);
                viewHolder.tv_yuyinbao.setText("萝莉语音包");
                break;
            case 7:
                viewHolder.iv_type.setImageResource(R.drawable.iv_mengmei);
                viewHolder.tv_yuyinbao.setText("萌妹语音包");
                break;
            case 8:
                viewHolder.iv_type.setImageResource(R.drawable.iv_zhouxingchi);
                viewHolder.tv_yuyinbao.setText("周星驰语音包");
                break;
        }

    }

    /**
     * The count follows list, which the delete handler replaces.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row views. mAD_Layout is the frame that the ad helper fills or that odd rows
     * clear.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout mAD_Layout;
        private TextView tv_name;
        private TextView tv_yuyinbao;

        private ImageView iv_type;
        private ImageView iv_delete;

        private LinearLayout ll_collect;
        private TextView tv_size;


        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_yuyinbao = convertView.findViewById(R.id.tv_type);
            iv_type = convertView.findViewById(R.id.iv_type);
            iv_delete = convertView.findViewById(R.id.iv_delete);
            ll_collect = convertView.findViewById(R.id.ll_collect);
            tv_size = convertView.findViewById(R.id.tv_size);
            mAD_Layout = convertView.findViewById(R.id.frame_ad);

        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
