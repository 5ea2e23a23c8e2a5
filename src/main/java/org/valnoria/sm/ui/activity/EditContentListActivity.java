/*
 * Hosts an EditContentListFragment in the single-fragment shell and reacts to two bus events.
 * After a list deletion it shows a long snackbar with an undo action, and it hands toolbar title
 * updates to the base class's handler.
 */
package org.valnoria.sm.ui.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;

import org.valnoria.sm.R;
import org.valnoria.sm.event.ContentListDeletedEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.event.UserContentRestoredEvent;
import org.valnoria.sm.ui.fragment.EditContentListFragment;

import pocketbus.Subscribe;

public class EditContentListActivity extends SingleFragmentActivity {

  EditContentListFragment editContentListFragment;

  @Override
  public Fragment getFragment() {
    // Keeps the fragment in a field as well as returning it. It is created with 0 and the
    // no-content title string.
    editContentListFragment = EditContentListFragment.newInstance(
        0, R.string.no_content_title);
    return editContentListFragment;
  }

  @Override
  protected boolean registerEventBus() {
    return true;
  }

  @Subscribe
  public void handle(ContentListDeletedEvent event) {
    // The message is the count, a space, then the deleted string; a count of 3 gives "3 " followed
    // by that text.
    Snackbar.make(toolbar, Integer.toString(event.getItemCount()) + " " + getString(R.string.deleted), Snackbar.LENGTH_LONG)
    .setAction(getString(R.string.undo), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The restore event is posted only after undoTrash returns, so listeners are
                  // told after the restore call completes.
                  contentManager.undoTrash();
                  bus.post(new UserContentRestoredEvent());
                }
              }).setActionTextColor(getResources().getColor(R.color.picton_blue)).show();
  }

  @Subscribe
  public void handle(ToolbarTitleUpdateEvent event) {
    handleToolbarTitleUpdateEvent(event);
  }
}
