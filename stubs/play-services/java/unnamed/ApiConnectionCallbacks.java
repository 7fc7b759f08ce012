// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.os.Bundle;

public interface ApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
