/*
 * Screen contract the presenter drives: the empty state, a loaded location, and the settings that
 * supply the unit preference.
 */
package unnamed;

import id.syvoza.weathercast.model.CurrentLocationModel;

public interface CurrentLocationView extends BaseView {
    AppComponent getSettings();

    void showEmpty();

    void showLocation(CurrentLocationModel currentLocationModel);
}
