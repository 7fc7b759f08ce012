/*
 * Tag-and-message logging by level in the manner of android.util.Log; isLoggable lets callers skip
 * building messages for levels that are off.
 */
package unnamed;

public interface Logger {
    boolean isLoggable(int level);

    void d(String tag, String msg, Throwable t);

    void d(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg, Throwable t);

    void i(String tag, String msg);

    void e(String tag, String msg, Throwable t);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void println(String tag, String message);
}
