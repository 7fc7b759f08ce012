/*
 * Shows a RecyclerView row for each entry of the public locations list, which callers change
 * directly. The adapter keeps no copy and reads the list by position, so after a change the caller
 * must notify it. Each row is inflated once per ViewHolder and then rebound with a location's
 * name, temperature and first condition.
 */
package id.syvoza.weathercast.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.syvoza.weathercast.R;
import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per saved place: its name, temperature and weather description.
 */
public class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.ViewHolder> {
    public final List<CurrentWeatherResponse> locations = new ArrayList<>();

    public CurrentWeatherResponse getItem(int position) {
        return locations.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_location, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CurrentWeatherResponse location = getItem(position);
        holder.tvName.setText(location.name);
        // One decimal in the default locale: 20.5 shows as 20.5° and 31 as 31.0°.
        holder.tvTemp.setText(String.format(Locale.getDefault(), "%.1f°", location.main.temp));
        // An empty weather list would throw here.
        holder.tvDesc.setText(location.weather.get(0).description);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvTemp;
        final TextView tvDesc;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTemp = view.findViewById(R.id.tv_temp);
            tvDesc = view.findViewById(R.id.tv_desc);
        }
    }
}
