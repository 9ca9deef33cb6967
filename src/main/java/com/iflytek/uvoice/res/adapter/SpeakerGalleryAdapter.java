/*
 * Supplies the item views of a horizontal Gallery of speaker avatars and highlights one selected
 * position. The selected item is laid out at 135dp square with a fully opaque image, and every
 * other item at 85dp with a faded image. setSelectedPosition moves the highlight and asks the
 * Gallery to redraw. Views are recycled through a small holder kept in each view's tag.
 */
package com.iflytek.uvoice.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.common.util.DensityUtils;
import com.iflytek.common.util.StringUtils;
import com.iflytek.commonbizhelper.image.ImageLoader;
import com.iflytek.domain.bean.Speaker;
import com.lorrevik.mo.R;

import java.util.ArrayList;

public class SpeakerGalleryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Speaker> speakers;
    private int selectedPosition;
    private int selectedSize;
    private int normalSize;

    public SpeakerGalleryAdapter(Context context, ArrayList<Speaker> speakers, int selectedPosition) {
        super();
        this.context = context;
        this.speakers = speakers;
        inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
        // Both sizes are converted from dp to pixels once here, because they depend on the screen
        // density of the context.
        selectedSize = DensityUtils.dip2px(135F, context);
        normalSize = DensityUtils.dip2px(85F, context);
    }

    public void setSelectedPosition(int pos) {
        // Redraws only when the index actually changes, so passing the current index does nothing.
        if (selectedPosition != pos) {
            selectedPosition = pos;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the Gallery shows nothing instead of failing.
        return speakers != null ? speakers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        SpeakerViewHolder viewHolder = null;
        // A fresh view is inflated only when the Gallery has none to recycle. A recycled view
        // already carries its holder as its tag.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.virtualanchor_gallery_item, null);
            viewHolder = new SpeakerViewHolder();
            viewHolder.image = (SimpleDraweeView) itemView.findViewById(R.id.header_img);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (SpeakerViewHolder) itemView.getTag();
        }
        Speaker speaker = speakers.get(position);
        // When the entry is null the image is left untouched, so a recycled view keeps the avatar
        // of whatever speaker it showed before.
        if (speaker != null) {
            if (StringUtils.isNotEmpty(speaker.img_url)) {
                ImageLoader.load((DraweeView) viewHolder.image, speaker.img_url);
            } else {
                viewHolder.image.setImageResource(R.drawable.auther_img);
            }
        }
        // Layout params and alpha are set on every bind because a recycled view may have been the
        // selected one. Alpha 85 of 255 leaves unselected avatars at about a third of full
        // opacity.
        if (selectedPosition == position) {
            itemView.setLayoutParams(new Gallery.LayoutParams(selectedSize, selectedSize));
            viewHolder.image.setAlpha(255);
        } else {
            itemView.setLayoutParams(new Gallery.LayoutParams(normalSize, normalSize));
            viewHolder.image.setAlpha(85);
        }
        return itemView;
    }

    private class SpeakerViewHolder {
        public SimpleDraweeView image;
    }
}
