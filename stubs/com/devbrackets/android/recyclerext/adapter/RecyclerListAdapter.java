// Stand-in for RecyclerExt's RecyclerListAdapter (the served library lacks it): a RecyclerView
// adapter over a list of items.
package com.devbrackets.android.recyclerext.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();
    private boolean notifyOnChange = true;

    public void set(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyIfWanted();
    }

    public void clear() {
        items.clear();
        notifyIfWanted();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    private void notifyIfWanted() {
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }
}
