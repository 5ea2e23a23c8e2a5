/*
 * Sets the ContentManager field of a ScriptureEditActivity from a provider. injectMembers first
 * rejects a null activity. The static injectContentManager takes its provider per call and skips
 * that check.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.userdata.content.ContentManager;

public final class ScriptureEditActivity_MembersInjector implements MembersInjector<ScriptureEditActivity> {
  private final Provider<ContentManager> contentManagerProvider;

  public ScriptureEditActivity_MembersInjector(Provider<ContentManager> contentManagerProvider) {  
    // Checked only when assertions are enabled.
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<ScriptureEditActivity> create(Provider<ContentManager> contentManagerProvider) {  
    return new ScriptureEditActivity_MembersInjector(contentManagerProvider);
  }

  @Override
  public void injectMembers(ScriptureEditActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again on each injection; whether it returns a shared manager depends on the
    // provider.
    instance.contentManager = contentManagerProvider.get();
  }

  public static void injectContentManager(ScriptureEditActivity instance, Provider<ContentManager> contentManagerProvider) {
    instance.contentManager = contentManagerProvider.get();
  }
}
