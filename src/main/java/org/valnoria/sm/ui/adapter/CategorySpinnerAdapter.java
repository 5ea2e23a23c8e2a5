/*
 * Backs a category spinner whose entries are loaded once at construction for the language stored
 * in prefs, followed by one extra "my scriptures" entry with id -1. The closed spinner shows
 * either the category name alone or a fixed title above the category name, depending on
 * setSpinnerTitle. The open drop-down marks the entry whose id matches the selected category id in
 * prefs. Only the -1 entry gets an edit icon, and clicking it posts an edit request on the bus.
 */
package org.valnoria.sm.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.sm.R;
import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.category.Category;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.ui.widget.CategorySpinnerItem;

import pocketbus.Bus;

public class CategorySpinnerAdapter extends BaseAdapter
{
	@Inject
	CategoryManager categoryManager;
	@Inject
	Prefs prefs;
	@Inject
	Bus bus;

	private final List<Category> categories;
	private final Resources resources;
	private String spinnerTitle = "";

	/**
	 * One listener is shared by every drop-down row that shows the edit icon; it only posts an
	 * event and leaves the handling to bus subscribers.
	 */
	View.OnClickListener editClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			bus.post(new EditScripturesRequestEvent());
		}
	};

	public CategorySpinnerAdapter(Resources resources)
	{
		this.resources = resources;
		// Injection must come before the next line, because categoryManager and prefs stay null
		// until it runs.
		Injector.get().inject(this);
		categories = categoryManager.findAllByLanguageId(prefs.getLanguageId());
		// Adds to the list returned by the manager, so that list must be mutable; the added entry
		// ends up last.
		categories.add(getMyCategory());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount()
	{
		return categories.size();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Category getItem(int position)
	{
		return categories.get(position);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position)
	{
		return categories.get(position).getId();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SpinnerDropDownViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_item_spinner, parent, false);
			holder = new SpinnerDropDownViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerDropDownViewHolder) convertView.getTag();
		}
		// With no title (empty by default, or null) the row shows just the name; after
		// setSpinnerTitle("Memorize") it shows "Memorize" above the category name. The subtitle is
		// set to null so a recycled row keeps no old text.
		if (spinnerTitle == null || spinnerTitle.isEmpty()) {
			holder.spinnerTitle.setText(categories.get(position).getName());
			holder.spinnerSubTitle.setText(null);
		} else {
			holder.spinnerTitle.setText(spinnerTitle);
			holder.spinnerSubTitle.setText(categories.get(position).getName());
		}
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.BaseAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		// The cast expects any recycled drop-down view to be a CategorySpinnerItem, which is the
		// type this method creates when none is passed in.
		CategorySpinnerItem item = (CategorySpinnerItem) convertView;
		if (item == null) {
			item = new CategorySpinnerItem(parent.getContext());
		}
		item.setTitle(categories.get(position).getName());
		// The checked state is read from prefs on every bind, so a change of the selected category
		// shows only after the list redraws.
		item.setChecked(prefs.getSelectedCategoryId() == categories.get(position).getId());
		// Id -1 is the id getMyCategory gives the extra entry, so only a row with that id gets the
		// edit icon.
		if (categories.get(position).getId() == -1) {
			item.setActionIcon(R.drawable.ic_editor_mode_edit, editClick);
		} else {
			item.removeActionIcon();
		}
		return item;
	}

	public void setSpinnerTitle(String title)
	{
		spinnerTitle = title;
		// Redraws so that getView picks up the new title.
		notifyDataSetChanged();
	}

	/**
	 * @param categoryId
	 * @return position of the category or -1 if not found
	 */
	public int getPositionForId(long categoryId)
	{
		// A linear scan that returns the first position whose id matches; the extra entry can be
		// found with id -1.
		for (int i = 0; i < categories.size(); i++) {
			if (categories.get(i).getId() == categoryId) {
				return i;
			}
		}
		return -1;
	}

	private Category getMyCategory()
	{
		Category category = new Category();
		category.setId(-1);
		category.setLanguageId(0);
		category.setName(resources.getString(R.string.my_scriptures));
		category.setSort(9999);
		category.setIsDefault(false);

		return category;
	}

	public static class SpinnerDropDownViewHolder
	{
		@BindView(R.id.spinner_subtitle) TextView spinnerSubTitle;
		@BindView(R.id.spinner_title) TextView spinnerTitle;

		public SpinnerDropDownViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
