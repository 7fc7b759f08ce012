package unnamed;

import id.syvoza.weathercast.features.home.MainActivity;
import id.syvoza.weathercast.features.home.MainActivity_ViewBinding;

public final class FabClickBinding extends ahs {
    final MainActivity activity;
    final MainActivity_ViewBinding binding;

    public FabClickBinding(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Forwards each call to onFabClick on the activity given at construction.
        this.activity.onFabClick();
    }
}
