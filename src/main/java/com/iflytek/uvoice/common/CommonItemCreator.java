package com.iflytek.uvoice.common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Makes the view holder of one kind of item.
 */
public interface CommonItemCreator {
    /**
     * The returned holder's view must not be attached to parent yet.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
