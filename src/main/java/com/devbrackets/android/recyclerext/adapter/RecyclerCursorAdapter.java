package com.devbrackets.android.recyclerext.adapter;

import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

import com.devbrackets.android.recyclerext.filter.CursorFilter;

/**
 * Provides the same functionality as {@link android.widget.CursorAdapter} but for {@link android.support.v7.widget.RecyclerView}
 * and its subclasses
 *
 * @param <VH> The view holder to display the cursor information with
 */
public abstract class RecyclerCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable, CursorFilter.CursorFilterClient {
    protected static final String DEFAULT_ID_COLUMN_NAME = "_id";

    @NonNull
    private String idColumnName = DEFAULT_ID_COLUMN_NAME;

    protected boolean isValidData;
    @Nullable
    protected RecyclerCursorAdapter<VH>.ChangeObserver internalChangeObserver;
    @Nullable
    protected DataSetObserver internalDataSetObserver;
    @Nullable
    protected FilterQueryProvider filterQueryProvider;
    @Nullable
    protected CursorFilter cursorFilter;
    @Nullable
    protected Cursor cursor;
    protected int idColumn;

    public RecyclerCursorAdapter(@Nullable Cursor cursor, @Nullable String idColumnName) {
        // A null name falls back to "_id".
        this.idColumnName = idColumnName != null ? idColumnName : DEFAULT_ID_COLUMN_NAME;
        setupCursor(cursor, this.idColumnName);
    }

    public RecyclerCursorAdapter(@Nullable Cursor cursor) {
        this(cursor, null);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Cursor c = getCursor(position);
        onBindViewHolder(holder, c, position);
    }

    /**
     * Called when the {@link ContentObserver} on the cursor receives a change notification.
     * The default implementation does nothing, but may be overridden by sub classes.
     */
    public void onContentChanged() {
        // Do nothing
    }

    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull Cursor cursor, int position);

    @Override
    public int getItemCount() {
        // isValidData is cleared by onInvalidated, so an invalidated cursor reports zero items
        // until onChanged fires.
        return isValidData && cursor != null ? cursor.getCount() : 0;
    }

    @Nullable
    @Override
    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Retrieves the cursor at the specified position if it is a valid base position.  This method
     * is used frequently in the {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}
     *
     * @param position The current list position (adapter position)
     * @return The cursor at the base position, or <code>null</code> if it isn't valid or present
     */
    @Nullable
    public Cursor getCursor(int position) {
        // moveToPosition returns false for a position outside the rows, giving null rather than a
        // misplaced cursor.
        if (isValidData && cursor != null && cursor.moveToPosition(position)) {
            return cursor;
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        if (isValidData && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumn);
        } else {
            // 0 stands for any row that cannot be read, whether no cursor, invalid data or a bad
            // position.
            return 0;
        }
    }

    /**
     * Change the underlying cursor to a new cursor.  If there is an existing cursor it will be
     * closed.
     */
    @Override
    public void changeCursor(@Nullable Cursor newCursor) {
        Cursor oldCursor = swapCursor(newCursor);
        if (oldCursor != null && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    /**
     * Swap in a new Cursor, returning the old Cursor.  The returned old Cursor is <em>not</em>
     * closed.
     *
     * @param newCursor The new cursor to be used
     * @return Returns the previously set {@link Cursor} or <code>null</code> if there wasn't one
     * or the new cursor is the same as the current one
     */
    @Nullable
    public Cursor swapCursor(@Nullable Cursor newCursor) {
        // Passing the current cursor again changes nothing and returns null, so changeCursor never
        // closes the cursor still in use.
        if (newCursor == cursor) {
            return null;
        }

        Cursor oldCursor = cursor;
        if (oldCursor != null) {
            // Observers come off the old cursor before setupCursor registers the same instances on
            // the new one, so a replaced cursor can no longer flip isValidData or trigger
            // refreshes.
            if (internalChangeObserver != null) {
                oldCursor.unregisterContentObserver(internalChangeObserver);
            }
            if (internalDataSetObserver != null) {
                oldCursor.unregisterDataSetObserver(internalDataSetObserver);
            }
        }

        setupCursor(newCursor, idColumnName);

        // Runs after setupCursor so the RecyclerView rereads counts and rows from the new cursor.
        notifyDataSetChanged();
        return oldCursor;
    }

    @Override
    public CharSequence convertToString(@Nullable Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    @Override
    @Nullable
    public Cursor runQueryOnBackgroundThread(@NonNull CharSequence constraint) {
        if (filterQueryProvider != null) {
            return filterQueryProvider.runQuery(constraint);
        }

        // With no provider set, filtering hands back the current cursor unchanged.
        return cursor;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created lazily; later calls return the same filter.
        if (cursorFilter == null) {
            cursorFilter = new CursorFilter(this);
        }

        return cursorFilter;
    }

    @Nullable
    public FilterQueryProvider getFilterQueryProvider() {
        return filterQueryProvider;
    }

    public void setFilterQueryProvider(@Nullable FilterQueryProvider filterQueryProvider) {
        this.filterQueryProvider = filterQueryProvider;
    }

    /**
     * This class provides a way to
     * receive notification of changes in the {@link Cursor}.
     */
    private class ChangeObserver extends ContentObserver {
        public ChangeObserver() {
            // The no-argument Handler binds to the constructing thread's Looper, so onChange runs
            // there and that thread needs a Looper.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Also reports changes this observer itself triggered.
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    private class MyDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // Data becomes valid again and the list is redrawn from the cursor.
            isValidData = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            isValidData = false;
            notifyDataSetChanged();
        }
    }

    private void setupCursor(@Nullable Cursor cursor, @NonNull String idColumnName) {
        this.cursor = cursor;
        isValidData = cursor != null;
        // getColumnIndexOrThrow throws IllegalArgumentException when the id column is absent, so
        // such a cursor fails in the constructor or swap; -1 marks that no cursor is set.
        idColumn = isValidData ? cursor.getColumnIndexOrThrow(idColumnName) : -1;

        // Creates the observers if they haven't already been
        if (internalChangeObserver == null) {
            internalChangeObserver = new ChangeObserver();
        }

        if (internalDataSetObserver == null) {
            internalDataSetObserver = new RecyclerCursorAdapter<VH>.MyDataSetObserver();
        }

        if (cursor != null) {
            cursor.registerContentObserver(internalChangeObserver);
            cursor.registerDataSetObserver(internalDataSetObserver);
        }
    }
}
