/*
 * Shows the post-quiz navigation list as a non-cancelable dialog. newInstance puts showRetryMissed
 * in the arguments, onCreate binds it back into the field, and onCreateDialog uses it to decide
 * whether the retry-missed entry appears. Item taps are forwarded to whatever listener
 * setOnClickListener registered, and the back key sends the user back to QuizActivity.
 */
package org.valnoria.sm.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import org.valnoria.sm.App;
import org.valnoria.sm.R;
import org.valnoria.sm.ui.activity.QuizActivity;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class NavigationDialog extends DialogFragment {

  private DialogInterface.OnClickListener clickListener;

  private static final String ARG_SHOW_RETRY_MISSED = "ARG_SHOW_RETRY_MISSED";
  @BindArgument(ARG_SHOW_RETRY_MISSED) boolean showRetryMissed;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onCreateDialog reads showRetryMissed; without it the field stays false and
    // the retry-missed option is always dropped.
    PocketKnife.bindArguments(this);
  }

  public static NavigationDialog newInstance(boolean showRetryMissed) {
    NavigationDialog f = new NavigationDialog();
    Bundle args = new Bundle();
    args.putBoolean(ARG_SHOW_RETRY_MISSED, showRetryMissed);
    f.setArguments(args);

    return f;
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    String[] postQuizNavOptions = getResources().getStringArray(R.array.post_quiz_nav_options);

    // Assumes the resource array holds the four options in INDEX_ order. With three items, the
    // listener's which is the shown position: 0 retry, 1 view high scores, 2 go home, so it no
    // longer equals INDEX_VIEW_HIGH_SCORES or INDEX_GO_HOME.
    if (!showRetryMissed) {
      // remove retry missed option
      postQuizNavOptions = new String[] {
        postQuizNavOptions[INDEX_RETRY],
        postQuizNavOptions[INDEX_VIEW_HIGH_SCORES],
        postQuizNavOptions[INDEX_GO_HOME]
      };
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setCancelable(false) // prevent the dialog box from being cancelled
      .setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Acting only on ACTION_DOWN keeps the restart from running twice for one press.
          // Returning true for every event swallows all keys, so the back key cannot close the
          // dialog in the default way.
          if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
            getActivity().finish();
          } // else keypress was handled
          return true;
        }
      }).setItems(postQuizNavOptions, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Without a registered listener, a tap does nothing here.
          if (clickListener != null) {
            clickListener.onClick(dialog, which);
          }
        }
      });
    return builder.create();
  }

  public void setOnClickListener(DialogInterface.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  private static final String TAG = App.createTag(NavigationDialog.class);
  public static final int INDEX_RETRY = 0;
  public static final int INDEX_RETRY_MISSED = 1;
  public static final int INDEX_VIEW_HIGH_SCORES = 2;
  public static final int INDEX_GO_HOME = 3;

  public void show(FragmentManager supportFragmentManager) {
    show(supportFragmentManager, TAG);
  }
}
