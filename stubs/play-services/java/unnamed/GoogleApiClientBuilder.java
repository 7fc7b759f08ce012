// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClientBuilder {
    public int clientId;
    public ApiConnectionFailedListener connectionFailedListener;
    public LifecycleActivityHolder lifecycleActivity;
    private final Context context;
    private final List<PlaceApis> apis = new ArrayList<>();

    public GoogleApiClientBuilder(Context context) {
        this.context = context;
    }

    public GoogleApiClientBuilder addApi(PlaceApis api) {
        apis.add(api);
        return this;
    }

    public ApiClient build() {
        return new ApiClient();
    }
}
