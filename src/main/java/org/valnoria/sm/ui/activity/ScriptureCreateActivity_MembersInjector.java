/*
 * Sets the logger and InternalIntents fields of a ScriptureCreateActivity from two providers.
 * injectMembers fills both after rejecting a null activity. The two static methods each set one
 * field from a provider passed in at call time, without that null check.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.InternalIntents;

public final class ScriptureCreateActivity_MembersInjector implements MembersInjector<ScriptureCreateActivity> {
  private final Provider<LdsLogger> logProvider;
  private final Provider<InternalIntents> internalIntentsProvider;

  public ScriptureCreateActivity_MembersInjector(
      Provider<LdsLogger> logProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
    // The asserts reject null providers only when assertions are enabled.
    assert logProvider != null;
    this.logProvider = logProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<ScriptureCreateActivity> create(
      Provider<LdsLogger> logProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
    return new ScriptureCreateActivity_MembersInjector(
        logProvider,
        internalIntentsProvider);
  }

  @Override
  public void injectMembers(ScriptureCreateActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }

  /**
   * With a null instance this fails as soon as the field is written, with a plain
   * NullPointerException rather than the explicit message.
   */
  public static void injectLog(ScriptureCreateActivity instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectInternalIntents(ScriptureCreateActivity instance, Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }
}
