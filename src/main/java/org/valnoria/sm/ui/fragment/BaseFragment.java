package org.valnoria.sm.ui.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;
import pocketknife.PocketKnife;

/**
 * Base of the app's screens: inflates {@link #getLayoutResourceId()} with its views bound, binds the
 * arguments, keeps the saved state and sits on the bus while resumed when {@link #registerEventBus()}
 * says so. Subclasses inject themselves, which also sets the fields here.
 */
public abstract class BaseFragment extends Fragment {

    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject InternalIntents internalIntents;

    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutResourceId();

    /**
     * Subclasses return true to sit on the bus while resumed.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketKnife.bindArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored after the subclass's onCreate has reset its fields.
        PocketKnife.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (registerEventBus()) {
            bus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (registerEventBus()) {
            bus.unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PocketKnife.saveInstanceState(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }
}
