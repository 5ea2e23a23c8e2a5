/*
 * Receives text shared from another app and turns it into a new Content for the edit screen.
 * onCreate binds the extras and accepts only a plain-text SEND carrying EXTRA_TEXT. It strips a
 * trailing URL line through scrapeUrl, starts the editor and finishes. Any other intent gets an
 * error dialog whose dismissal closes the activity.
 */
package org.valnoria.sm.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.URLUtil;

import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.App;
import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.R;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.userdata.content.Content;

import pocketknife.BindExtra;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

/**
 * This activity is an intent handler to be used as the destination of a share intent from another
 * application.
 */
public class ScriptureCreateActivity extends AppCompatActivity {
  static final private String TAG = App.createTag(ScriptureCreateActivity.class);

  /**
   * Compared with the intent type by exact equality, so a type with parameters after "text/plain"
   * falls through to the error dialog.
   */
  static final private String TYPE_TEXT = "text/plain";

  @Inject InternalIntents internalIntents;
  @Inject LdsLogger log;

  @BindExtra(Intent.EXTRA_TEXT) @NotRequired CharSequence text;
  @BindExtra(Intent.EXTRA_SUBJECT) @NotRequired CharSequence subject;
  @BindExtra(Intent.EXTRA_TITLE) @NotRequired CharSequence title;

  Content scripture;

  public ScriptureCreateActivity() {
    Injector.get().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.container_view);

    // Handling runs only on first creation, so a recreated instance neither starts the editor nor
    // shows the dialog again.
    if (savedInstanceState == null) {

      PocketKnife.bindExtras(this);

      // Get intent, action and MIME type
      Intent intent = getIntent();
      String action = intent.getAction();
      String type = intent.getType();

      if (intent.getExtras() != null) {
        for (String key : intent.getExtras().keySet()) {
          log.d(TAG, "Key : " + key);
        }
      }

      if (Intent.ACTION_SEND.equals(action) && type != null) {
        if (TYPE_TEXT.equals(type)) {

          if (intent.hasExtra(Intent.EXTRA_TEXT)) {

            // Must run before text is copied into the Content, so that the stripped version is
            // stored.
            scrapeUrl();

            scripture = new Content();
            scripture.setText(text.toString());

            // A non-blank title wins over the subject; if both are blank, no title is set.
            if (!StringUtils.isBlank(title)) {
              scripture.setTitle(title.toString());

            } else if (!StringUtils.isBlank(subject)) {
              scripture.setTitle(subject.toString());
            }

            scripture.setCategoryId(-1l);
            scripture.setGuid(UUID.randomUUID().toString());

            internalIntents.startScriptureEditActivity(this, scripture, true);

            // finish plus return keeps this screen off the back stack and skips the failure dialog
            // below.
            finish();

            return;
          }
        }
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog);
      builder
          .setTitle(getString(R.string.import_fail_title))
          .setIcon(R.drawable.ic_launcher)
          .setMessage(getString(R.string.import_fail_msg))
          .setPositiveButton(getString(R.string.ok), null)
          .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              finish();
            }
          })
          .show();
    }
  }

  /**
   * Look for a url at the end of the text, and if it exists, strip it.
   */
  private void scrapeUrl() {
    // Only a String is trimmed; other CharSequence kinds pass through unchanged. For "abc\nXYZ"
    // the last break is at index 3, and if URLUtil accepts "XYZ" as a URL, text becomes "abc".
    // Text with no newline, or ending in one, is left alone.
    if (text instanceof String) {
      int lastLineBreak = ((String) text).lastIndexOf('\n');

      if (lastLineBreak != -1 && lastLineBreak < text.length() - 1) {
        String lastLineOfText = (String) text.subSequence(lastLineBreak + 1, text.length());

        if (URLUtil.isValidUrl(lastLineOfText)) {
          text = ((String) text).substring(0, lastLineBreak);
        }
      }
    }
  }
}
