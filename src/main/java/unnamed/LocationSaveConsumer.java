/*
 * Takes a freshly loaded model, drops its first forecast entry, shows the model and then stores it
 * through saveLocation.
 */
package unnamed;

import id.syvoza.weathercast.model.CurrentLocationModel;
import io.reactivex.functions.Consumer;

final class LocationSaveConsumer implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CurrentLocationPresenter currentLocationPresenter = this.presenter;
        CurrentLocationModel currentLocationModel = (CurrentLocationModel) obj;
        // The entry is removed before both showing and saving, so neither the view nor the
        // database receives it.
        currentLocationModel.forecastResponse.list.remove(0);
        currentLocationPresenter.view.showLocation(currentLocationModel);
        currentLocationPresenter.saveLocation(currentLocationModel);
    }

    LocationSaveConsumer(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
