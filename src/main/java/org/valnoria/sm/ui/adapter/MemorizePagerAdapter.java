/*
 * Pages one MemorizeContentFragment for each row of a cursor, building each page's Content from
 * the row the cursor is moved to. The cursor position is shared: getItem, getTitleForPosition and
 * getPositionForContent all move it, so no caller can rely on where it points afterwards.
 * changeCursor swaps in a new cursor, closes the old one and redraws, and a null cursor gives zero
 * pages.
 */
package org.valnoria.sm.ui.adapter;

import android.database.Cursor;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import javax.annotation.Nullable;

import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.ui.fragment.MemorizeContentFragment;

public class MemorizePagerAdapter extends FragmentStatePagerAdapter
{
	private Cursor cursor;

	public MemorizePagerAdapter(FragmentManager fm, @Nullable Cursor cursor)
	{
		super(fm);
		this.cursor = cursor;
		Injector.get().inject(this);
	}

	/**
	 * {@inheritDoc}<p>
	 *
	 * @see FragmentStatePagerAdapter#getItem(int)
	 */
	@Override
	public MemorizeContentFragment getItem(int position)
	{
		MemorizeContentFragment fragment = null;
		// Returns null when there is no cursor or it cannot move to the position.
		if (cursor != null && cursor.moveToPosition(position)) {
			fragment = MemorizeContentFragment.newInstance(new Content(cursor));
		}
		return fragment;
	}

	public String getTitleForPosition(int position)
	{
		if (cursor != null && cursor.moveToPosition(position)) {
			// Reads the "title" column of the row at the position; without a cursor or a valid row
			// the title is empty.
			return cursor.getString(cursor.getColumnIndex("title"));
		} else {
			return "";
		}
	}

	/**
	 * {@inheritDoc}<p>
	 *
	 * @see FragmentStatePagerAdapter#getCount()
	 */
	@Override
	public int getCount()
	{
		return cursor != null ? cursor.getCount() : 0;
	}

	public void changeCursor(Cursor newCursor)
	{
		if (cursor != newCursor) {
			// The old cursor is closed only after the new one is in place, and passing the same
			// cursor again neither closes it nor redraws.
			Cursor oldCursor = cursor;
			cursor = newCursor;
			if (oldCursor != null) {
				oldCursor.close();
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * @param content
	 *
	 * @return the position of the content, or -1 if content is not found
	 */
	public int getPositionForContent(Content content)
	{
		if (cursor != null) {
			// A linear scan that compares the "_id" column of each row with the content's id and
			// returns the first match.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				if (cursor.getLong(cursor.getColumnIndex("_id")) == content.getId()) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * @return the cursor
	 */
	@Nullable
	public Cursor getCursor()
	{
		return cursor;
	}
}
