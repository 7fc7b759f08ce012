package unnamed;

import java.util.concurrent.Callable;

/**
 * {@link Callable} to query list of saved locations from database.
 */
public final class SavedLocationsCallable implements Callable {
    final SavedLocationDao dao;

    public SavedLocationsCallable(SavedLocationDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        return dao.getSavedLocations();
    }
}
