/*
 * Binds a FlashcardFragment's card, text and button fields to views in its inflated layout, and
 * wires click handlers that call cardClick, wrongClick and correctClick on the fragment. The
 * constructor looks up each view by id and assigns it to the target. It keeps the three clickable
 * views so that unbind can remove their listeners. unbind then nulls every field, and a second
 * call is rejected.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

/**
 * Holds the fragment until unbind; a null value marks the binding as already cleared.
 */
public class FlashcardFragment_ViewBinding<T extends FlashcardFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View cardFrontView;

  private View incorrectView;

  private View correctView;

  @UiThread
  public FlashcardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.cardFrontReference = Utils.findRequiredViewAsType(source, R.id.card_front_reference, "field 'cardFrontReference'", TextView.class);
    View view;
    // card_front serves as both a field and a click target, so it is fetched once as a plain View,
    // then cast for the field, and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.card_front, "field 'cardFront' and method 'cardClick'");
    target.cardFront = Utils.castView(view, R.id.card_front, "field 'cardFront'", CardView.class);
    cardFrontView = view;
    // The anonymous listener captures target, so the fragment stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick();
      }
    });
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", CardView.class);
    target.cardHolder = Utils.findRequiredView(source, R.id.card_holder, "field 'cardHolder'");
    target.flashcardFragmentView = Utils.findRequiredView(source, R.id.flashcard_page_layout, "field 'flashcardFragmentView'");
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", ViewGroup.class);
    target.cardsLeft = Utils.findRequiredViewAsType(source, R.id.cards_left, "field 'cardsLeft'", TextView.class);
    target.cardBackPhrase = Utils.findRequiredViewAsType(source, R.id.card_back_phrase, "field 'cardBackPhrase'", TextView.class);
    // incorrect and correct are bound only for their click methods; the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.incorrect, "method 'wrongClick'");
    incorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wrongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.correct, "method 'correctClick'");
    correctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.correctClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardFrontReference = null;
    target.cardFront = null;
    target.cardBack = null;
    target.cardHolder = null;
    target.flashcardFragmentView = null;
    target.cardBackTitle = null;
    target.buttons = null;
    target.cardsLeft = null;
    target.cardBackPhrase = null;

    // Detaching listeners drops the views' references to the fragment through the anonymous click
    // classes.
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;

    incorrectView.setOnClickListener(null);
    incorrectView = null;
    correctView.setOnClickListener(null);
    correctView = null;

    this.target = null;
  }
}
