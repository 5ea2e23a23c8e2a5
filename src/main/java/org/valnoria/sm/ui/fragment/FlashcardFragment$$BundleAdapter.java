/*
 * Copies the flashcard session fields of the fragment into a Bundle and back, and copies the
 * "count" argument into cardCount. saveInstanceState writes seven values under fixed keys.
 * restoreInstanceState reads the same keys back into the same fields, in the same order. It
 * returns quietly when there is no bundle, but throws IllegalStateException as soon as one key is
 * absent. bindArguments is the only path that reads the fragment's arguments, and it refuses a
 * null bundle.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import org.valnoria.sm.model.database.content.content.Content;

import pocketknife.internal.BundleBinding;

public class FlashcardFragment$$BundleAdapter<T extends FlashcardFragment> implements BundleBinding<T> {

  /**
   * The two lists and the Content go through putSerializable, so Content must be Serializable for
   * this to compile, and their entries are serialized with them.
   */
  public void saveInstanceState(T target, Bundle state) {
    state.putSerializable("BUNDLE_SCRIPTURES", target.scriptures);
    state.putBoolean("BUNDLE_FLIPPED", target.flipped);
    state.putSerializable("BUNDLE_CURRENT_SCRIPTURE", target.currentScripture);
    state.putInt("BUNDLE_CARD_COUNT", target.cardCount);
    state.putInt("BUNDLE_CARD_TOTAL", target.cardTotal);
    state.putSerializable("BUNDLE_MISSED_SCRIPTURES", target.missedScriptures);
    state.putInt("BUNDLE_CORRECT_COUNT", target.correctCount);
  }

  public void restoreInstanceState(T target, Bundle savedState) {
    // A null bundle means a fresh start, so the fields keep whatever values they already hold.
    if (savedState == null) return;
    // Each key is checked before it is read. A bundle missing one key fails there, and the fields
    // assigned before it stay overwritten.
    if (!savedState.containsKey("BUNDLE_SCRIPTURES")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SCRIPTURES' was not found for 'scriptures'. If this field is not required add '@NotRequired' annotation");
    }
    // This is an unchecked cast. Whatever was stored under this key must really be an ArrayList of
    // Content, or a later read of an element fails.
    target.scriptures = (ArrayList<Content>) savedState.getSerializable("BUNDLE_SCRIPTURES");
    if (!savedState.containsKey("BUNDLE_FLIPPED")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_FLIPPED' was not found for 'flipped'. If this field is not required add '@NotRequired' annotation");
    }
    target.flipped = savedState.getBoolean("BUNDLE_FLIPPED");
    if (!savedState.containsKey("BUNDLE_CURRENT_SCRIPTURE")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CURRENT_SCRIPTURE' was not found for 'currentScripture'. If this field is not required add '@NotRequired' annotation");
    }
    target.currentScripture = (Content) savedState.getSerializable("BUNDLE_CURRENT_SCRIPTURE");
    if (!savedState.containsKey("BUNDLE_CARD_COUNT")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CARD_COUNT' was not found for 'cardCount'. If this field is not required add '@NotRequired' annotation");
    }
    target.cardCount = savedState.getInt("BUNDLE_CARD_COUNT");
    if (!savedState.containsKey("BUNDLE_CARD_TOTAL")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CARD_TOTAL' was not found for 'cardTotal'. If this field is not required add '@NotRequired' annotation");
    }
    target.cardTotal = savedState.getInt("BUNDLE_CARD_TOTAL");
    if (!savedState.containsKey("BUNDLE_MISSED_SCRIPTURES")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_MISSED_SCRIPTURES' was not found for 'missedScriptures'. If this field is not required add '@NotRequired' annotation");
    }
    target.missedScriptures = (ArrayList<Content>) savedState.getSerializable("BUNDLE_MISSED_SCRIPTURES");
    if (!savedState.containsKey("BUNDLE_CORRECT_COUNT")) {
      throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CORRECT_COUNT' was not found for 'correctCount'. If this field is not required add '@NotRequired' annotation");
    }
    target.correctCount = savedState.getInt("BUNDLE_CORRECT_COUNT");
  }

  public void bindArguments(T target, Bundle extras) {
    // Unlike restoreInstanceState, a missing argument bundle is an error here, because cardCount
    // has no other source for a new fragment.
    if (extras == null) throw new IllegalStateException("Argument bundle is null");
    if (!extras.containsKey("count")) {
      throw new IllegalStateException("Required Bundle value with key 'count' was not found for 'cardCount'. If this field is not required add '@NotRequired' annotation");
    }
    // This writes the same field as BUNDLE_CARD_COUNT in restoreInstanceState, so whichever of the
    // two runs later decides the value.
    target.cardCount = extras.getInt("count");
  }
}
