/*
 * Swipe handler for the saved-locations list: a left or right swipe deletes the place's
 * saved_location rows by city id, then removes the item from the adapter and notifies it; dragging
 * is disabled.
 */
package unnamed;

import android.util.Log;

import id.syvoza.weathercast.adapter.SavedLocationAdapter;
import id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation;
import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * event handler for swiped item on {@link id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation}
 */
public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    final FragmentSavedLocation fragment;

    public SwipeToDeleteCallback(final FragmentSavedLocation fragment) {
        // Zero drag directions, together with onMove returning false and long-press drag off,
        // leave swipe as the only gesture.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = fragment;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before anything is removed, so the database delete and the list
        // removal both use the same item.
        final int pos = viewHolder.getAdapterPosition();

        Log.d(FragmentSavedLocation.getLogTag(),
                FragmentSavedLocation.getAdapter(this.fragment).getItem(pos).name + " swiped");

        // hapus dari database
        final SavedLocationPresenter presenter = this.fragment.presenter;
        // presenter.dao is only set by loadSavedLocations, so a load must have run before any
        // swipe.
        final CurrentWeatherResponse location = FragmentSavedLocation.getAdapter(this.fragment).getItem(pos);
        // Matches on id alone, so a stored place that only shares this city name is kept.
        final int deleteCount = presenter.dao.dbHelper.getWritableDatabase()
                .delete("saved_location", "city_id = ? ",
                        new String[]{String.valueOf(location.id)});
        Log.i(SavedLocationPresenter.TAG, "try to delete with constraint: city_id=" + location.id);
        Log.i(SavedLocationPresenter.TAG, "deleted " + deleteCount + " data");

        // hapus dari list
        final SavedLocationAdapter adapter = FragmentSavedLocation.getAdapter(this.fragment);
        // Removal does not depend on deleteCount: the item leaves the list even if no row matched.
        adapter.locations.remove(pos);
        adapter.notifyDataSetChanged();

        // notify
        FragmentSavedLocation.getAdapter(this.fragment).notifyItemRemoved(pos);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }
}
