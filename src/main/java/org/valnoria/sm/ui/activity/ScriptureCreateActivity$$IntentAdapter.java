/*
 * Copies the optional text, subject and title extras of an intent into a ScriptureCreateActivity.
 * A missing extra leaves that field as it was, and a null intent throws IllegalStateException.
 */
package org.valnoria.sm.ui.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class ScriptureCreateActivity$$IntentAdapter<T extends ScriptureCreateActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    if (intent.hasExtra(Intent.EXTRA_TEXT)) {
      target.text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
    }
    if (intent.hasExtra(Intent.EXTRA_SUBJECT)) {
      target.subject = intent.getCharSequenceExtra(Intent.EXTRA_SUBJECT);
    }
    if (intent.hasExtra(Intent.EXTRA_TITLE)) {
      target.title = intent.getCharSequenceExtra(Intent.EXTRA_TITLE);
    }
  }
}
