/*
 * Fills the bus, prefs and glUtil fields of a BaseListFragment from three Providers kept since
 * construction. injectMembers rejects a null target and then assigns all three fields. Each static
 * inject method assigns a single field from a Provider the caller supplies.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.util.GLUtil;

import pocketbus.Bus;

public final class BaseListFragment_MembersInjector implements MembersInjector<BaseListFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<GLUtil> glUtilProvider;

  public BaseListFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLUtil> glUtilProvider) {
    // These asserts run only when assertions are enabled in the runtime. Otherwise a null Provider
    // is kept and fails on its first get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert glUtilProvider != null;
    this.glUtilProvider = glUtilProvider;
  }

  public static MembersInjector<BaseListFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLUtil> glUtilProvider) {
    return new BaseListFragment_MembersInjector(busProvider, prefsProvider, glUtilProvider);
  }

  @Override
  public void injectMembers(BaseListFragment instance) {
    // Checked before any Provider is queried, so a null target never triggers get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call queries the Providers again, in field order.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.glUtil = glUtilProvider.get();
  }

  public static void injectBus(BaseListFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(BaseListFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectGlUtil(BaseListFragment instance, Provider<GLUtil> glUtilProvider) {
    instance.glUtil = glUtilProvider.get();
  }
}
