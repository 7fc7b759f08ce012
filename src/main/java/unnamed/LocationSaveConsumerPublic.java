/*
 * Performs the same steps as LocationSaveConsumer but is public: it drops the first forecast
 * entry, shows the model and saves it.
 */
package unnamed;

import id.syvoza.weathercast.model.CurrentLocationModel;
import io.reactivex.functions.Consumer;

public final class LocationSaveConsumerPublic implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CurrentLocationPresenter currentLocationPresenter = this.presenter;
        CurrentLocationModel currentLocationModel = (CurrentLocationModel) obj;
        currentLocationModel.forecastResponse.list.remove(0);
        // The view is updated before saveLocation runs, so any failure while saving happens after
        // the screen already shows the data.
        currentLocationPresenter.view.showLocation(currentLocationModel);
        currentLocationPresenter.saveLocation(currentLocationModel);
    }

    public LocationSaveConsumerPublic(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
