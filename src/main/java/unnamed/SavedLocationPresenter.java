package unnamed;

import android.util.Log;

import id.syvoza.weathercast.data.WeatherAPI;

import retrofit2.Retrofit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A logic class that communicate with {@link id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation}.
 */
public class SavedLocationPresenter {

    static final String TAG = SavedLocationPresenter.class.getSimpleName();

    /**
     * Set once loading the stored locations failed, so that error is shown only once;
     * cleared by each successful weather update.
     */
    boolean hasError = false;

    /** The view this presenter reports to. */
    public SavedLocationRepository repository;

    private Retrofit retrofit;

    /**
     * Collects the subscriptions started by this presenter's streams and consumers.
     */
    public CompositeDisposable disposables;

    public WeatherAPI weatherApi;

    SavedLocationDao dao;

    /**
     * Instantiates a new saved location presenter.
     *
     * @param repository
     *            a repository.
     * @param retrofit
     *            a retrofit.
     */
    public SavedLocationPresenter(final SavedLocationRepository repository,
                                  final Retrofit retrofit) {
        this.repository = repository;
        this.retrofit = retrofit;
        this.disposables = new CompositeDisposable();
        // The API client is created once, from the injected Retrofit.
        this.weatherApi = retrofit.create(WeatherAPI.class);
    }

    /**
     * Load saved location from {@link SavedLocationDao} and show it.
     */
    public final void loadSavedLocations() {
        // new dao on each load
        dao = new SavedLocationDao(this.repository
                .getAppComponent().getWeatherDatabaseHelper());

        // dao must be set before subscribing, because the consumers and callables in this chain
        // read presenter.dao when they run. Work runs on the io scheduler and results arrive on
        // the main thread.
        dao.observeSavedLocationIds()
                .doOnError(error -> {
                    // Only logs the error; it still continues on to the subscriber.
                    Log.e(TAG, String.valueOf(((Throwable) error).getLocalizedMessage()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadSubscribeConsumer(this))
                .subscribe(new LoadSavedLocationsConsumer(this));
    }

    /**
     * Used as the doOnComplete action, where completion needs no handling.
     */
    static void doNothing() throws Exception {

    }
}
