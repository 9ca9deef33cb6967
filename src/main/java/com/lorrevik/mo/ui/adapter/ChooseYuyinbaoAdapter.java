/*
 * Shows voice packs as rows of an image resource and a string resource id, and gates three of them
 * behind a one-time unlock. Rows 1, 3 and 7 each check their own boolean preference. While it is
 * false, the row draws an overlay and a tap opens a confirm dialog whose accept action launches
 * RewardVideoActivity and sets that preference. Every other row, and a gated row once its flag is
 * set, opens YuyinbaoActivity with the row position as the "title" extra. Binding and the click
 * handler share the preference keys, so both must change together.
 */
package com.lorrevik.mo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.activity.RewardVideoActivity;
import com.lorrevik.mo.ad.util.SharedPreUtils;
import com.lorrevik.mo.ui.activity.YuyinbaoActivity;
import com.lorrevik.mo.ui.dialog.Exit1Dialog;

import java.util.List;

public class ChooseYuyinbaoAdapter extends RecyclerView.Adapter<ChooseYuyinbaoAdapter.ViewHolder> {

    private Context context;
    private List<Integer> list;
    /**
     * Holds string resource ids, since setText is given an int. It must be at least as long as
     * list, because it is read at the same position.
     */
    private List<Integer> mTvList;
    private OnClickListener listener;


    public ChooseYuyinbaoAdapter(Context context, List<Integer> list, List<Integer> mTvList) {
        this.context = context;
        this.list = list;
        this.mTvList = mTvList;
    }

    /**
     * Replaces only the images and the context. mTvList is kept, and nothing tells the
     * RecyclerView to redraw.
     */
    public void setAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the default, so all rows share one view type and one layout.
        return super.getItemViewType(i);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuyinbao, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.mIv_yuyinbao.setImageResource(list.get(position));
        viewHolder.mTv_yuyinbao.setText(mTvList.get(position));
        // Packs 1, 3 and 7 show a lock overlay until they have been unlocked
        switch (position) {
            case 1:
                // getBoolean defaults to false, so a pack reads as locked until its flag has been
                // written once.
                if (!SharedPreUtils.getInstance().getBoolean("isGongtingFirst", false)) {
                    viewHolder.mIv_touming.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if (!SharedPreUtils.getInstance().getBoolean("isLiFirst", false)) {
                    viewHolder.mIv_touming.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                }
                break;
            case 7:
                if (!SharedPreUtils.getInstance().getBoolean("isMengFirst", false)) {
                    viewHolder.mIv_touming.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // A recycled holder may still show the overlay of a locked pack.
                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                break;
        }

        // position is captured per bind, and the handler is replaced on every bind, so a recycled
        // holder always acts on the row it currently shows.
        viewHolder.ll_yuyinbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (position == 1) {
                    if (!SharedPreUtils.getInstance().getBoolean("isGongtingFirst", false)) {
                        // Tapping a locked pack does not open YuyinbaoActivity directly. The user
                        // must accept the dialog, and only a later tap opens the pack.
                        new Exit1Dialog(context, "是否解锁该语音包？", new Exit1Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent2 = new Intent(context, RewardVideoActivity.class);
                                context.startActivity(intent2);
                                // The flag is set right after startActivity returns, without
                                // waiting for the reward activity to finish. The overlay on this
                                // holder is hidden at once rather than by a rebind.
                                SharedPreUtils.getInstance().putBoolean("isGongtingFirst", true);
                                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                            }
                        }).show();
                    } else {
                        intent = new Intent(context, YuyinbaoActivity.class);
                        // The receiver gets the position as an int under the key title, for
                        // example 3 for the fourth row once it is unlocked.
                        intent.putExtra("title", position);
                        context.startActivity(intent);
                    }

                } else if (position == 3) {
                    if (!SharedPreUtils.getInstance().getBoolean("isLiFirst", false)) {
                        // Same flow as row 1, keyed on isLiFirst.
                        new Exit1Dialog(context, "是否解锁该语音包？", new Exit1Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent2 = new Intent(context, RewardVideoActivity.class);
                                context.startActivity(intent2);
                                SharedPreUtils.getInstance().putBoolean("isLiFirst", true);
                                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                            }
                        }).show();
                    } else {
                        intent = new Intent(context, YuyinbaoActivity.class);
                        intent.putExtra("title", position);
                        context.startActivity(intent);
                    }
                } else if (position == 7) {
                    if (!SharedPreUtils.getInstance().getBoolean("isMengFirst", false)) {
                        // Same flow as row 1, keyed on isMengFirst.
                        new Exit1Dialog(context, "是否解锁该语音包？", new Exit1Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent2 = new Intent(context, RewardVideoActivity.class);
                                context.startActivity(intent2);
                                SharedPreUtils.getInstance().putBoolean("isMengFirst", true);
                                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                            }
                        }).show();
                    } else {
                        intent = new Intent(context, YuyinbaoActivity.class);
                        intent.putExtra("title", position);
                        context.startActivity(intent);
                    }
                } else {
                    // Ungated rows, for example 0 or 2, open the pack straight away.
                    Intent intent2 = new Intent(context, YuyinbaoActivity.class);
                    intent2.putExtra("title", position);
                    context.startActivity(intent2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from list alone.
        return list.size();
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up the four row views once per inflated row. mIv_touming is the view toggled as the
     * overlay for gated rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIv_touming;
        private ImageView mIv_yuyinbao;
        private TextView mTv_yuyinbao;
        private LinearLayout ll_yuyinbao;


        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            mIv_yuyinbao = convertView.findViewById(R.id.iv_yuyinbao);
            mTv_yuyinbao = convertView.findViewById(R.id.tv_yuyinbao);
            ll_yuyinbao = convertView.findViewById(R.id.ll_yuyinbao);
            mIv_touming = convertView.findViewById(R.id.iv_touming);

        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
