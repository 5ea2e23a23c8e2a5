/*
 * Copies a QuizFragment's quiz progress into a Bundle and back, and reads its start-up arguments.
 * saveInstanceState writes six fields under fixed keys. restoreInstanceState reads the same keys
 * back and throws IllegalStateException at the first missing one, so the two methods must keep
 * matching key names and value types. bindArguments fills categoryId and cardCount from the two
 * argument keys that QuizFragment.newInstance writes.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import pocketknife.internal.BundleBinding;

public class QuizFragment$$BundleAdapter<T extends QuizFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
    // The scripture states go in as a parcelable list, while missedScriptures goes in as a
    // Serializable, so restore must read each one back with the matching getter.
    state.putParcelableArrayList("BUNDLE_SCRIPTURE_STATES", target.scriptureStates);
    state.putInt("BUNDLE_ANSWERED_COUNT", target.answeredCount);
    state.putLong("BUNDLE_CATEGORY_ID", target.categoryId);
    state.putInt("BUNDLE_CORRECT_COUNT", target.correctCount);
    state.putInt("BUNDLE_CARD_COUNT", target.cardCount);
    state.putSerializable("BUNDLE_MISSED_SCRIPTURES", target.missedScriptures);
  }

  /**
   * A null state means there is nothing to restore and leaves every field as it was. A non-null
   * state must hold all six keys.
   */
  @Override public void restoreInstanceState(T target, Bundle state) {
    if (state != null) {
      if (!state.containsKey("BUNDLE_SCRIPTURE_STATES")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SCRIPTURE_STATES' was not found for 'scriptureStates'. If this field is not required add '@NotRequired' annotation");
      }
      // Each key is checked before it is read, so a value that is absent is reported by name
      // instead of silently becoming a default such as 0 or null.
      target.scriptureStates = state.getParcelableArrayList("BUNDLE_SCRIPTURE_STATES");
      if (!state.containsKey("BUNDLE_ANSWERED_COUNT")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_ANSWERED_COUNT' was not found for 'answeredCount'. If this field is not required add '@NotRequired' annotation");
      }
      target.answeredCount = state.getInt("BUNDLE_ANSWERED_COUNT");
      if (!state.containsKey("BUNDLE_CATEGORY_ID")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CATEGORY_ID' was not found for 'categoryId'. If this field is not required add '@NotRequired' annotation");
      }
      target.categoryId = state.getLong("BUNDLE_CATEGORY_ID");
      if (!state.containsKey("BUNDLE_CORRECT_COUNT")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CORRECT_COUNT' was not found for 'correctCount'. If this field is not required add '@NotRequired' annotation");
      }
      target.correctCount = state.getInt("BUNDLE_CORRECT_COUNT");
      if (!state.containsKey("BUNDLE_CARD_COUNT")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CARD_COUNT' was not found for 'cardCount'. If this field is not required add '@NotRequired' annotation");
      }
      target.cardCount = state.getInt("BUNDLE_CARD_COUNT");
      if (!state.containsKey("BUNDLE_MISSED_SCRIPTURES")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_MISSED_SCRIPTURES' was not found for 'missedScriptures'. If this field is not required add '@NotRequired' annotation");
      }
      // The unchecked cast relies on saveInstanceState having stored an ArrayList of Content under
      // this key.
      target.missedScriptures = (ArrayList<org.valnoria.sm.model.database.content.content.Content>) state.getSerializable("BUNDLE_MISSED_SCRIPTURES");
    }
  }

  /**
   * Unlike restore, a null argument bundle is an error here, because categoryId and cardCount have
   * no fallback value.
   */
  @Override public void bindArguments(T target, Bundle args) {
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!args.containsKey("ARG_CATEGORY_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_CATEGORY_ID' was not found for 'categoryId'. If this field is not required add '@NotRequired' annotation");
    }
    // The keys "ARG_CATEGORY_ID" and "ARG_COUNT" must stay equal to the constants that
    // QuizFragment.newInstance uses to write them.
    target.categoryId = args.getLong("ARG_CATEGORY_ID");
    if (!args.containsKey("ARG_COUNT")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COUNT' was not found for 'cardCount'. If this field is not required add '@NotRequired' annotation");
    }
    target.cardCount = args.getInt("ARG_COUNT");
  }
}
