// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ApiClient {
    private final List<ApiConnectionCallbacks> callbacks = new ArrayList<>();
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects and notifies the callbacks at once, unlike GoogleApiClient, which connects
     * asynchronously.
     */
    public void connect() {
        connected = true;
        for (ApiConnectionCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public void registerConnectionCallbacks(ApiConnectionCallbacks callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterConnectionCallbacks(ApiConnectionCallbacks callback) {
        callbacks.remove(callback);
    }
}
