/*
 * Copies the required content extra and the optional share flag from an intent into a
 * ScriptureEditActivity. A missing EXTRA_CONTENT throws IllegalStateException, and a value that is
 * not a Content fails at the cast.
 */
package org.valnoria.sm.ui.activity;

import android.content.Intent;

import org.valnoria.sm.model.database.userdata.content.Content;

import pocketknife.internal.IntentBinding;

public class ScriptureEditActivity$$IntentAdapter<T extends ScriptureEditActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    if (!intent.hasExtra(ScriptureEditActivity.EXTRA_CONTENT)) {
      throw new IllegalStateException("Required Extra with key \'EXTRA_CONTENT\' was not found for \'content\'."
          +"If this is not required add \'@NotRequired\' annotation.");
    }
    target.content = (Content) intent.getSerializableExtra(ScriptureEditActivity.EXTRA_CONTENT);

    if (intent.hasExtra(ScriptureEditActivity.EXTRA_FROM_SHARE_EVENT)) {
      // The field's current value is the fallback, so the flag stays false unless the intent sets
      // it.
      target.fromShareEvent = intent.getBooleanExtra(ScriptureEditActivity.EXTRA_FROM_SHARE_EVENT, target.fromShareEvent);
    }
  }
}
