/*
 * Lists user content rows with checkboxes and tracks the selection as a list of row positions, not
 * content ids. getView sets each checkbox from that list. A checkbox change goes through the row
 * holder to selectItem and reaches the caller's listener only when the selection really changed.
 * toggleSelectAll, deselectAll and removeSelectedItems change the selection in bulk and redraw,
 * and removal also deletes rows from the contents list.
 */
package org.valnoria.sm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.sm.R;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.userdata.content.Content;

public class EditContentListAdapter extends BaseAdapter
{
	/**
	 * Held by reference, so removeSelectedItems also shrinks the caller's list.
	 */
	private List<Content> contents;
	/**
	 * Positions are boxed, and each removal passes an Integer object so that List.remove(Object)
	 * runs instead of remove(int index).
	 */
	private List<Integer> selectionList;
	private LayoutInflater inflater;
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

	public EditContentListAdapter(Context context, List<Content> contents, CompoundButton.OnCheckedChangeListener onCheckedChangeListener)
	{
		Injector.get().inject(this);
		inflater = LayoutInflater.from(context);
		this.contents = contents;
		this.onCheckedChangeListener = onCheckedChangeListener;
		this.selectionList = new ArrayList<>();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount()
	{
		return contents == null ? 0 : contents.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Content getItem(int position)
	{
		return contents == null ? null : contents.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position)
	{
		return contents == null ? -1 : contents.get(position).getId();
	}

	/**
	 * @return true if all items now selected
	 */
	public boolean toggleSelectAll()
	{
		boolean allSelected;
		// Only sizes are compared. With 3 rows and 3 selected the selection is cleared. With 2 of
		// 3 selected, the missing position is added so all 3 end up selected.
		if (contents.size() == selectionList.size()) {
			selectionList.clear();
			allSelected = false;
		} else {
			for (int i = 0; i < contents.size(); i++) {
				Integer index = i;
				if (!selectionList.contains(index)) {
					selectionList.add(index);
				}
			}
			allSelected = true;
		}
		notifyDataSetChanged();

		return allSelected;
	}

	public void deselectAll()
	{
		selectionList.clear();
		notifyDataSetChanged();
	}

	/**
	 * @return the count of entries selected
	 */
	public int getSelectionCount()
	{
		return selectionList.size();
	}

	/**
	 * @return list of removed contentIds
	 */
	public List<Long> removeSelectedItems()
	{
		List<Long> removed = new ArrayList<>();

		// Walks from the end so removing row i does not shift positions still to be checked; with
		// selection {0, 2}, row 2 is removed first, then row 0.
		for (int i = contents.size() - 1; i >= 0; i--) {
			Integer index = i;
			// remove(Object) returns true only if this position was selected, and it also drops
			// the position so the selection ends empty.
			if (selectionList.remove(index)) {
				removed.add(contents.remove(i).getId());
			}
		}
		notifyDataSetChanged();

		return removed;
	}

	/**
	 * @return true if the selection changed
	 */
	public boolean selectItem(int position, boolean checked)
	{
		Integer index = position;
		boolean ret = false;
		if (checked) {
			if (!selectionList.contains(index)) {
				selectionList.add(index);
				ret = true;
			}
		} else {
			// Returns false when the position was not selected, so unchecking an unselected row is
			// reported as no change.
			ret = selectionList.remove(index);
		}
		return ret;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_scripture_edit, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The content is set before setChecked because setChecked can fire the listener, which
		// finds the position from the holder's content. The checked value matches the selection,
		// so selectItem reports no change and the caller's listener is not called.
		holder.setContent(contents.get(position));
		holder.checkBox.setChecked(selectionList.contains(position));

		return convertView;
	}

	/**
	 * Not static, so the holder can reach contents, selectItem and the caller's listener of its
	 * adapter.
	 */
	public class ViewHolder
	{
		@BindView(R.id.checkbox_scripture) CheckBox checkBox;
		@BindView(R.id.scripture_reference_text_view) TextView scriptureReferenceTextView;
		@BindView(R.id.scripture_phrase_textView) TextView phraseTextView;
		private Content content;

		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					// The position is looked up from the held content on each change rather than
					// stored, so it stays correct after earlier rows are removed.
					if (selectItem(contents.indexOf(content), isChecked)) {
						onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
					}
				}
			});
		}

		public void setContent(Content content)
		{
			this.content = content;
			phraseTextView.setText(content.getPhrase());
			scriptureReferenceTextView.setText(content.getTitle());
		}
	}

}
