/*
 * Lets the user set a title and recall phrase for a Content and save it. onCreate binds the views,
 * then the extras, then fills the fields from content. The save menu item runs saveContent, which
 * requires a title, derives a phrase from the text when none is given, saves through the
 * ContentManager and finishes. When the content came from a share, a note is shown, focus moves to
 * the phrase and a toast confirms the save.
 */
package org.valnoria.sm.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.sm.R;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.userdata.content.Content;
import org.valnoria.sm.model.database.userdata.content.ContentManager;

import pocketknife.BindExtra;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

public class ScriptureEditActivity extends AppCompatActivity {

  public static final String EXTRA_CONTENT = "EXTRA_CONTENT";
  public static final String EXTRA_FROM_SHARE_EVENT = "EXTRA_FROM_SHARE_EVENT";

  static final private int DEFAULT_PHRASE_WORD_COUNT = 5;

  /**
   * Matches ASCII letters, underscore and hyphen only, so digits and apostrophes split words:
   * "don't" yields "don" and "t".
   */
  static final private Pattern WORD_PATTERN = Pattern.compile("[a-zA-Z_-]+");

  @Inject ContentManager contentManager;

  @BindExtra(EXTRA_CONTENT) Content content;
  @BindExtra(EXTRA_FROM_SHARE_EVENT) @NotRequired boolean fromShareEvent;

  @BindView(R.id.new_scripture_textview) View newScriptureMessageView;

  @BindView(R.id.ab_toolbar) Toolbar toolbar;
  @BindView(R.id.title_edit) TextInputLayout titleInputLayout;
  @BindView(R.id.custom_phrase) TextInputLayout phraseInputLayout;
  @BindView(R.id.content_text) TextView contentTextView;

  public ScriptureEditActivity() {
    Injector.get().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.edit_scripture_activity);
    // Views must be bound after setContentView, and extras before updateText, which reads content.
    ButterKnife.bind(this);
    PocketKnife.bindExtras(this);

    // The toolbar has to be installed as the action bar before getSupportActionBar returns it.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    if (fromShareEvent) {
      newScriptureMessageView.setVisibility(View.VISIBLE);
    }

    updateText();
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (fromShareEvent) {
      // With a title already filled in, focus goes to the phrase field, the next thing to enter.
      if (!StringUtils.isBlank(content.getTitle())) {
        phraseInputLayout.requestFocus();
      }
    }
  }

  private void updateText() {
    titleInputLayout.getEditText().setText(content.getTitle());
    phraseInputLayout.getEditText().setText(content.getPhrase());
    contentTextView.setText(content.getText());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.edit_scripture_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      // Up navigation closes the screen without saving.
      case android.R.id.home:
        finish();
        break;

      case R.id.menu_scripture_save:
        saveContent();
        break;

      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }

  private void saveContent() {

    String newTitle = titleInputLayout.getEditText().getText().toString();
    String newPhrase = phraseInputLayout.getEditText().getText().toString();

    // A blank title sets an error and returns without saving, leaving the screen open.
    if (StringUtils.isBlank(newTitle)) {
      titleInputLayout.setError(getString(R.string.required));
    } else {
      // Clear the error, if any
      titleInputLayout.setErrorEnabled(false);

      if (StringUtils.isBlank(newPhrase)) {
        StringBuilder builder = new StringBuilder();

        Matcher m = WORD_PATTERN.matcher(content.getText());

        int words = 0;
        while (m.find()) {
          builder.append(content.getText().substring(m.start(), m.end()));

          if (++words >= DEFAULT_PHRASE_WORD_COUNT) {
            break;
          } else {
            builder.append(" ");
          }
        }

        newPhrase = builder.toString();
      }

      content.setTitle(newTitle);
      content.setPhrase(newPhrase);
      contentManager.save(content);

      if (fromShareEvent) {
        Toast.makeText(this, getString(R.string.save_confirmed), Toast.LENGTH_SHORT).show();
      }

      finish();
    }
  }
}
