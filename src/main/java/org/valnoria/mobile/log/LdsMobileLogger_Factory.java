/*
 * Stateless singleton factory; create() returns the one instance, and each get() builds a new
 * LdsMobileLogger.
 */
package org.valnoria.mobile.log;

import dagger.internal.Factory;

public enum LdsMobileLogger_Factory implements Factory<LdsMobileLogger> {
  INSTANCE;

  @Override
  public LdsMobileLogger get() {
    return new LdsMobileLogger();
  }

  public static Factory<LdsMobileLogger> create() {
    return INSTANCE;
  }
}
