package com.iflytek.uvoice.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder that shows the item it is given.
 */
public abstract class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * data comes untyped, so each subclass casts it to its own item type.
     */
    public abstract void bindData(Object data, int position);
}
