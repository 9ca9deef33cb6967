/*
 * Lists Voice records with their name and formatted duration, and hides the delete icon and date
 * text on every row. Tapping a row notifies an optional listener, then opens ChangeActivity with
 * the clip path as the extra "path". It then finishes the host activity passed to the constructor,
 * so the listing closes once a clip is picked.
 */
package com.lorrevik.mo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.ui.activity.ChangeActivity;
import com.lorrevik.mo.ui.entity.Voice;

import java.io.IOException;
import java.util.List;

public class DaoruAdapter extends RecyclerView.Adapter<DaoruAdapter.ViewHolder> {

    private Context context;
    private List<Voice> list;
    private OnClickListener listener;
    private MediaPlayer mediaPlayer;
    private Activity activity;

    /**
     * activity must be non-null, since each row tap calls finish on it.
     */
    public DaoruAdapter(Context context, List<Voice> list, Activity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    /**
     * Replaces context and list only, so the caller must notify the RecyclerView itself.
     */
    public void setAdapter(Context context, List<Voice> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daoru, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Logger.outPut("Daoru kd", "onBindView");
        // Makes a new player for each bound row and releases it once prepared, so none is left
        // holding native resources.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(list.get(position).getPath());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.release();

        viewHolder.mTv_name.setText(list.get(position).getName());
        // The duration comes from the record as a string holding a whole number, parsed to long
        // for Tool.getTime. A non-numeric value throws NumberFormatException during binding.
        viewHolder.mTv_duration.setText(Tool.getTime(Long.parseLong(list.get(position).getDuration())));
        // Both are hidden on every bind, so the shared row layout never shows delete or date here.
        viewHolder.mIv_delete.setVisibility(View.INVISIBLE);
        viewHolder.mTv_data.setVisibility(View.INVISIBLE);

        viewHolder.mLl_Library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener, if set, runs before navigation, while list still holds the row.
                if (listener != null) {
                    listener.onClick(position);
                }
                Intent intent = new Intent(context, ChangeActivity.class);
                intent.putExtra("path", list.get(position).getPath());
                context.startActivity(intent);
                // Finishing after startActivity removes the listing from the back stack, so Back
                // from ChangeActivity does not return to it.
                activity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row views from item_daoru once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;
        private ImageView mIv_play;
        private ImageView mIv_delete;
        private TextView mTv_name;
        private TextView mTv_data;
        private TextView mTv_duration;
        private LinearLayout mLl_Library;


        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            mIv_play = convertView.findViewById(R.id.iv_play);
            mIv_delete = convertView.findViewById(R.id.iv_delete);
            mTv_name = convertView.findViewById(R.id.tv_name);
            mTv_data = convertView.findViewById(R.id.tv_data);
            mTv_duration = convertView.findViewById(R.id.tv_duration);
            progressBar = convertView.findViewById(R.id.ProgressBar);
            mLl_Library = convertView.findViewById(R.id.ll_library);

        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
