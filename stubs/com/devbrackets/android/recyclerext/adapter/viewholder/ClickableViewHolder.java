// Stand-in for RecyclerExt's ClickableViewHolder (the served library lacks it): a click on the
// item view reaches the listener.
package com.devbrackets.android.recyclerext.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public interface OnClickListener {
        void onClick(ClickableViewHolder viewHolder);
    }

    private OnClickListener onClickListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
