/*
 * Implements LdsLogger by passing each call, unchanged, to the android.util.Log method of the same
 * name and arity, so tags, messages and throwables reach logcat as given. Dagger builds it through
 * the empty @Inject constructor, and both the commons and the app modules bind LdsLogger to it.
 */
package org.valnoria.mobile.log;

import android.util.Log;

import javax.inject.Inject;

/**
 * {@link LdsLogger} that writes to the Android log.
 */
public class LdsMobileLogger implements LdsLogger {

    @Inject
    public LdsMobileLogger() {
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    @Override
    public void wtf(String tag, String msg) {
        // Log.wtf reports a condition that should never happen; unlike the other levels, depending
        // on system settings it may end the process.
        Log.wtf(tag, msg);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        Log.wtf(tag, msg, tr);
    }
}
