/*
 * Supplies InternalIntents objects for injection; one shared factory is returned by create, and
 * each get call builds a new InternalIntents.
 */
package org.valnoria.sm;

import dagger.internal.Factory;

public final class InternalIntents_Factory implements Factory<InternalIntents> {
  @Override
  public InternalIntents get() {  
    return new InternalIntents();
  }

  private static final InternalIntents_Factory INSTANCE = new InternalIntents_Factory();

  public static Factory<InternalIntents> create() {  
    return INSTANCE;
  }
}
