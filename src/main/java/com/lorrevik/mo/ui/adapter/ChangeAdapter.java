/*
 * Binds a list of image resource ids to rows, pairing each with a fixed text label at the same
 * index, and passes taps on a row's image to the listener registered through setOnListener.
 */
package com.lorrevik.mo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevik.mo.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeAdapter extends RecyclerView.Adapter<ChangeAdapter.ViewHolder> {

    private Context context;
    private List<Integer> list;
    private OnClickListener listener;
    /**
     * Six fixed labels, read by adapter position alongside list. The list should hold no more than
     * six ids, or binding a later row throws IndexOutOfBoundsException.
     */
    private List<String> mTvList = new ArrayList<>();

    public ChangeAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
        mTvList.add("原生");
        mTvList.add("萝莉");
        mTvList.add("大叔");
        mTvList.add("惊悚");
        mTvList.add("搞怪");
        mTvList.add("空灵");
    }

    /**
     * Swaps the context and id list without notifying the RecyclerView, so callers need to call
     * notifyDataSetChanged or similar afterwards for the rows to redraw.
     */
    public void setAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The click handler captures position, so the listener gets the index this holder was
        // bound with.
        viewHolder.mIv_change.setImageResource(list.get(position));
        viewHolder.mTv_change.setText(mTvList.get(position));
        viewHolder.mIv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnListener is called are ignored.
                if (listener != null) {
                    listener.onClick(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows list, not the label list.
        return list.size();
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIv_change;
        private TextView mTv_change;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_change = itemView.findViewById(R.id.iv_change);
            mTv_change = itemView.findViewById(R.id.tv_change);


        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
