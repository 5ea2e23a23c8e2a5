/*
 * Maps an object registered on the event bus to its generated subscription registration.
 * getRegistration tests the target against each known activity, fragment and application type in
 * turn and builds a new registration for the first type that matches, handing the target to its
 * constructor. A target matching none of the types gets null, so only these classes have handlers
 * the bus can register. Each call creates a fresh registration object, so no registration state is
 * shared between calls.
 */
package org.valnoria.sm;

import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.DashboardActivitySubscriptionRegistration;
import org.valnoria.sm.ui.activity.EditContentListActivity;
import org.valnoria.sm.ui.activity.EditContentListActivitySubscriptionRegistration;
import org.valnoria.sm.ui.activity.FlashcardActivity;
import org.valnoria.sm.ui.activity.FlashcardActivitySubscriptionRegistration;
import org.valnoria.sm.ui.activity.MemorizeActivity;
import org.valnoria.sm.ui.activity.MemorizeActivitySubscriptionRegistration;
import org.valnoria.sm.ui.activity.QuizActivity;
import org.valnoria.sm.ui.activity.QuizActivitySubscriptionRegistration;
import org.valnoria.sm.ui.fragment.ContentListFragment;
import org.valnoria.sm.ui.fragment.ContentListFragmentSubscriptionRegistration;
import org.valnoria.sm.ui.fragment.EditContentListFragment;
import org.valnoria.sm.ui.fragment.EditContentListFragmentSubscriptionRegistration;
import org.valnoria.sm.ui.fragment.MemorizeContentFragment;
import org.valnoria.sm.ui.fragment.MemorizeContentFragmentSubscriptionRegistration;
import org.valnoria.sm.ui.fragment.QuizFragment;
import org.valnoria.sm.ui.fragment.QuizFragmentSubscriptionRegistration;
import org.valnoria.sm.ui.fragment.SelectCountFragment;
import org.valnoria.sm.ui.fragment.SelectCountFragmentSubscriptionRegistration;

import pocketbus.SubscriptionRegistration;
import pocketbus.internal.Registry;

public class BusRegistry implements Registry {
  /**
   * The unchecked warning is suppressed for the casts made after each instanceof test.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> SubscriptionRegistration getRegistration(T target) {
    // First match wins, so if one listed type ever extends another, the one tested earlier decides
    // which registration is built; the App case yields the registration that forwards analytics
    // events.
    return target instanceof QuizActivity
        ? new QuizActivitySubscriptionRegistration((QuizActivity) target)
        : target instanceof SelectCountFragment
            ? new SelectCountFragmentSubscriptionRegistration((SelectCountFragment) target)
            : target instanceof App
                ? new AppSubscriptionRegistration((App) target)
                : target instanceof ContentListFragment
                    ? new ContentListFragmentSubscriptionRegistration((ContentListFragment) target)
                    : target instanceof MemorizeActivity
                        ? new MemorizeActivitySubscriptionRegistration((MemorizeActivity) target)
                        : target instanceof QuizFragment
                            ? new QuizFragmentSubscriptionRegistration((QuizFragment) target)
                            : target instanceof DashboardActivity
                                ? new DashboardActivitySubscriptionRegistration((DashboardActivity) target)
                                : target instanceof MemorizeContentFragment
                                    ? new MemorizeContentFragmentSubscriptionRegistration((MemorizeContentFragment) target)
                                    : target instanceof FlashcardActivity
                                        ? new FlashcardActivitySubscriptionRegistration((FlashcardActivity) target)
                                        : target instanceof EditContentListFragment
                                            ? new EditContentListFragmentSubscriptionRegistration((EditContentListFragment) target)
                                            : target instanceof EditContentListActivity
                                                ? new EditContentListActivitySubscriptionRegistration((EditContentListActivity) target)
                                                : null;
  }
}
