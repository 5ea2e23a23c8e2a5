/*
 * Fills the logger and GLUtil fields of a NoContentLayout. injectMembers rejects a null instance
 * and then sets both fields from the stored providers. Each static method sets one field from a
 * provider passed in the call instead, ignoring the stored ones, and does no null check on the
 * instance.
 */
package org.valnoria.sm.ui.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.util.GLUtil;

public final class NoContentLayout_MembersInjector implements MembersInjector<NoContentLayout> {
  private final Provider<LdsLogger> logProvider;

  private final Provider<GLUtil> glUtilProvider;

  public NoContentLayout_MembersInjector(Provider<LdsLogger> logProvider, Provider<GLUtil> glUtilProvider) {  
    assert logProvider != null;
    // These asserts only run with assertions enabled, so a null provider may otherwise be stored.
    this.logProvider = logProvider;    assert glUtilProvider != null;
    this.glUtilProvider = glUtilProvider;  }

  public static MembersInjector<NoContentLayout> create(Provider<LdsLogger> logProvider, Provider<GLUtil> glUtilProvider) {  
      return new NoContentLayout_MembersInjector(logProvider, glUtilProvider);
  }

  @Override
  public void injectMembers(NoContentLayout instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.log = logProvider.get();    instance.glUtil = glUtilProvider.get();  }

  public static void injectLog(NoContentLayout instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectGlUtil(NoContentLayout instance, Provider<GLUtil> glUtilProvider) {
    instance.glUtil = glUtilProvider.get();
  }
}
