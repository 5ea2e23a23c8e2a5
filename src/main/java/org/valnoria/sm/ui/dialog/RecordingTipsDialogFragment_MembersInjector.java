/*
 * Fills RecordingTipsDialogFragment's prefs and bus fields from javax.inject Providers.
 * injectMembers rejects a null target and then assigns both fields, prefs first. The static
 * injectPrefs and injectBus each set one field from a provider the caller supplies. Direct field
 * writes work because this class sits in the fragment's package.
 */
package org.valnoria.sm.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class RecordingTipsDialogFragment_MembersInjector implements MembersInjector<RecordingTipsDialogFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  public RecordingTipsDialogFragment_MembersInjector(Provider<Prefs> prefsProvider, Provider<Bus> busProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later at
    // get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RecordingTipsDialogFragment> create(Provider<Prefs> prefsProvider, Provider<Bus> busProvider) {  
      return new RecordingTipsDialogFragment_MembersInjector(prefsProvider, busProvider);
  }

  @Override
  public void injectMembers(RecordingTipsDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(RecordingTipsDialogFragment instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectBus(RecordingTipsDialogFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }
}
