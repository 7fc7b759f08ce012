/*
 * Android-backed Logger that filters by a minimum priority: each level method asks isLoggable,
 * which compares the fixed threshold with that level's Log constant, before passing tag, message
 * and throwable to android.util.Log; the two-argument variants forward with a null throwable.
 */
package unnamed;

import android.util.Log;

/**
 * A Logger implementation for Android.
 */
public final class AndroidLogger implements Logger {

    /**
     * Minimum Log priority to emit; Log constants rise from VERBOSE to ERROR, so with the default
     * DEBUG threshold isLoggable(VERBOSE) is DEBUG <= VERBOSE, which is false, and v() prints
     * nothing.
     */
    private int level;

    /**
     * Constructs an AndroidLogger that logs from DEBUG up.
     */
    public AndroidLogger() {
        level = Log.DEBUG;
    }

    /**
     * Constructs an AndroidLogger that logs from INFO up.
     */
    public AndroidLogger(@SuppressWarnings("unused") byte unused) {
        // The byte argument only selects this overload; its value is ignored.
        level = Log.INFO;
    }

    /**
     * Returns true if the given log level is at or above the threshold.
     */
    @Override
    public final boolean isLoggable(final int level) {
        return this.level <= level;
    }

    @Override
    public final void d(final String tag, final String msg, final Throwable t) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg, t);
        }
    }

    @Override
    public final void d(final String tag, final String msg) {
        d(tag, msg, null);
    }

    @Override
    public final void v(final String tag, final String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg, null);
        }
    }

    @Override
    public final void w(final String tag, final String msg, final Throwable t) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg, t);
        }
    }

    @Override
    public final void i(final String tag, final String msg) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg, null);
        }
    }

    @Override
    public final void e(final String tag, final String msg, final Throwable t) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, t);
        }
    }

    @Override
    public final void w(final String tag, final String msg) {
        w(tag, msg, null);
    }

    @Override
    public final void e(final String tag, final String msg) {
        e(tag, msg, null);
    }

    @Override
    public final void println(final String tag, final String message) {

        // Gated and written at INFO, so it prints under either threshold this class can set.
        if (isLoggable(Log.INFO)) {
            Log.println(Log.INFO, tag, message);
        }
    }
}
