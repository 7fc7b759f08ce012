/*
 * flatMap step that turns each stored city id into the weather API's current-weather request for
 * that id, using the unit string fixed at construction.
 */
package unnamed;

import io.reactivex.functions.Function;

final class CurrentWeatherFetcher implements Function {
    private final SavedLocationPresenter presenter;
    /* unit system passed to the weather API */
    private final String unit;

    @Override
    public final Object apply(final Object cityIdRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final String unit = this.unit;
        // Ids arrive boxed; anything other than a Long fails this cast.
        final Long cityId = (Long) cityIdRaw;
        return presenter.weatherApi.getCurrentWeatherByID(
                cityId,
                unit);
    }

    CurrentWeatherFetcher(final SavedLocationPresenter presenter,
                          final String unit) {
        this.presenter = presenter;
        this.unit = unit;
    }
}
