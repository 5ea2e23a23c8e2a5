/*
 * Builds a two-button confirmation dialog; the caller sets the clear listener, then shows it under
 * the class tag.
 */
package org.valnoria.sm.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import org.valnoria.sm.App;
import org.valnoria.sm.R;

/**
 * Asks to confirm clearing every high score; the confirm button calls the listener the caller sets.
 */
public class ClearHighScoresDialog extends DialogFragment {

  private static final String TAG = App.createTag(ClearHighScoresDialog.class);

  /**
   * Read only when the dialog is built, so it must be set before show.
   */
  private DialogInterface.OnClickListener clearClickListener;

  public static ClearHighScoresDialog newInstance() {
    return new ClearHighScoresDialog();
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Both buttons close the dialog; cancel, with no listener, does nothing more.
    return new AlertDialog.Builder(getActivity())
      .setMessage(R.string.clear_high_scores_message)
      .setPositiveButton(R.string.clear, clearClickListener)
      .setNegativeButton(android.R.string.cancel, null)
      .create();
  }

  public void setOnClearClickListener(DialogInterface.OnClickListener clearClickListener) {
    this.clearClickListener = clearClickListener;
  }

  public void show(FragmentManager supportFragmentManager) {
    // The fixed tag lets the fragment manager find the dialog by that tag.
    show(supportFragmentManager, TAG);
  }
}
