/*
 * Forwards floating-button clicks to MainActivity.onFabClick. The ButterKnife base class drops
 * repeat clicks that arrive before the next frame, before doClick ever runs.
 */
package unnamed;

import id.syvoza.weathercast.features.home.MainActivity;
import id.syvoza.weathercast.features.home.MainActivity_ViewBinding;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class FabClickBinding extends DebouncingOnClickListener {
    final MainActivity activity;
    final MainActivity_ViewBinding binding;

    public FabClickBinding(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onFabClick();
    }
}
