// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T ref, Object message) {
        if (ref == null) throw new NullPointerException(String.valueOf(message));
        return ref;
    }

    public static void checkArgument(boolean ok, Object message) {
        if (!ok) throw new IllegalArgumentException(String.valueOf(message));
    }
}
