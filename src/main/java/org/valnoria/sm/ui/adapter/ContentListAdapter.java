/*
 * Backs a list view with the given contents, building each row from a recycled or freshly inflated
 * row layout.
 */
package org.valnoria.sm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.valnoria.sm.R;
import org.valnoria.sm.model.database.content.content.Content;

/**
 * A row per scripture with its title and phrase.
 */
public class ContentListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Kept by reference, so changes to the caller's list show only after the adapter is told the
     * data changed.
     */
    private final List<Content> contents;

    public ContentListAdapter(Context context, List<Content> contents) {
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Content getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the content's own id as the row id.
        return contents.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when given; inflating with the parent but not attaching lets the
        // list add the row itself with the parent's layout params.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.list_item_content, parent, false);
        Content content = contents.get(position);
        ((TextView) view.findViewById(R.id.title)).setText(content.getTitle());
        ((TextView) view.findViewById(R.id.phrase)).setText(content.getPhrase());
        return view;
    }
}
