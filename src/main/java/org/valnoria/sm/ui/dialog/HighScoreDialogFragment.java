/*
 * Shows an end-of-quiz dialog with the score out of the possible total and a name field. On Save
 * it builds a Score for the selected category, stores it through ScoreManager and remembers the
 * name in Prefs. The two numbers travel through the argument bundle set by createInstance. The
 * Save button is enabled only while the name is non-empty, using okButton captured when the dialog
 * is shown. Save, Don't save, the back key and cancellation each post OnSaveScoreFinished on the
 * bus.
 */
package org.valnoria.sm.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.sm.R;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.userdata.score.Score;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.threeten.bp.LocalDateTime;

import pocketbus.Bus;

public class HighScoreDialogFragment extends DialogFragment {

  /**
   * Event with no data, posted when the dialog finishes, whether or not a score was saved.
   */
  public static class OnSaveScoreFinished {
  }

  /**
   * Values go into the arguments bundle so they can be read back after the fragment is recreated.
   */
  public static HighScoreDialogFragment createInstance(int score, int possible) {
    HighScoreDialogFragment f = new HighScoreDialogFragment();

    Bundle args = new Bundle();
    args.putInt(SCORE, score);
    args.putInt(POSSIBLE, possible);
    f.setArguments(args);

    return f;
  }

  public static final String SCORE = "score";
  public static final String POSSIBLE = "possible";

  /**
   * Package-visible so HighScoreDialogFragment_MembersInjector, in the same package, can assign
   * them directly.
   */
  @Inject ScoreManager scoreManager;
  @Inject CategoryManager categoryManager;
  @Inject Prefs prefs;
  @Inject Bus bus;
  /**
   * Stays null until onShow runs, which is why the text watcher checks it before use.
   */
  private Button okButton;

  public HighScoreDialogFragment() {
    // Injecting in the constructor fills the managers, prefs and bus before any lifecycle callback
    // uses them.
    Injector.get().inject(this);
  }

  protected void cancel() {
    bus.post(new OnSaveScoreFinished());
    dismiss();
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View v = inflater.inflate(R.layout.fragment_high_score_dialog, null);

    final int score = getArguments().getInt(SCORE);
    final int possible = getArguments().getInt(POSSIBLE);

    TextView message = (TextView) v.findViewById(R.id.message);
    message.setText(getString(R.string.high_score_message, score, possible));

    final EditText name = (EditText) v.findViewById(R.id.name);
    String lastUserName = prefs.getUserName();
    if (lastUserName != null) {
      name.setText(lastUserName);
    }

    AlertDialog dialog = new AlertDialog.Builder(getActivity())
      .setTitle(getString(R.string.finished))
      .setView(v)
      .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // This Score local, also named score, hides the int score captured above, so the values
          // are read again from the arguments.
          Score score = new Score();
          score.setCategoryId(prefs.getSelectedCategoryId());
          score.setCategoryName(categoryManager.findNameById(score.getCategoryId()));
          String userName = name.getText().toString();
          // Saving the name here lets the next dialog prefill the field at the lastUserName step.
          prefs.setUserName(userName);
          score.setName(userName);
          score.setScore(HighScoreDialogFragment.this.getArguments().getInt(SCORE));
          score.setPossible(HighScoreDialogFragment.this.getArguments().getInt(POSSIBLE));

          score.setDate(LocalDateTime.now());
          scoreManager.save(score);

          bus.post(new OnSaveScoreFinished());
        }
      })
      .setNegativeButton(R.string.dont_save, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          bus.post(new OnSaveScoreFinished());
        }
      })
      .setCancelable(false)
      .create();

    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        boolean consumed = false;

        // Any back-key event is consumed and routed to cancel, so the back key never closes the
        // dialog without posting the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
          consumed = true;
          cancel();
        }

        return consumed;
      }
    });

    addListeners(v, name, dialog);

    return dialog;
  }

  private void addListeners(View v, final EditText name, AlertDialog dialog) {
    // Example: clearing the field to length 0 disables Save, and typing one character enables it
    // again.
    name.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (okButton != null) {
          okButton.setEnabled(s.length() > 0);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        // The positive button only exists once the dialog is shown, so it is fetched here and set
        // from the prefilled name.
        okButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if (name.getText().length() > 0) {
          okButton.setEnabled(true);
        } else {
          okButton.setEnabled(false);
        }
      }
    });
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    bus.post(new OnSaveScoreFinished());
  }

}
