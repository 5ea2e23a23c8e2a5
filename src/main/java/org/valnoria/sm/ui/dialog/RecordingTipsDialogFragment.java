package org.valnoria.sm.ui.dialog;

import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

/**
 * Dialog the app component can inject with the preferences and the bus.
 */
public class RecordingTipsDialogFragment extends DialogFragment {
  @Inject Prefs prefs;
  @Inject Bus bus;
}
