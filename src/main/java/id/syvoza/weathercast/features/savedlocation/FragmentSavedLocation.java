/*
 * Shows the current weather of the saved locations as a list with pull-to-refresh and
 * swipe-to-delete, driven by an injected SavedLocationPresenter that calls back into the show
 * methods here. onCreateView must bind the views, inject the presenter and attach the adapter
 * before the first load, and onDestroyView disposes the presenter's pending work before it unbinds
 * the views. showMessage is how MainActivity adds a place: it fetches that city's weather in the
 * stored unit and hands the result to SaveLocationConsumer.
 */
package id.syvoza.weathercast.features.savedlocation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.syvoza.weathercast.App;
import id.syvoza.weathercast.R;
import id.syvoza.weathercast.adapter.SavedLocationAdapter;
import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;

import java.util.List;

import unnamed.AppComponent;
import unnamed.AddDisposableConsumer;
import unnamed.MessageView;
import unnamed.NetworkComponent;
import unnamed.SaveLocationConsumer;
import unnamed.SavedLocationComponent;
import unnamed.SavedLocationComponentBuilder;
import unnamed.SavedLocationModule;
import unnamed.SavedLocationPresenter;
import unnamed.SavedLocationRepository;
import unnamed.ShowErrorConsumer;
import unnamed.SwipeToDeleteCallback;
import android.support.v7.widget.helper.ItemTouchHelper;
import dagger.internal.Preconditions;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentSavedLocation extends Fragment implements MessageView, SavedLocationRepository, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = FragmentSavedLocation.class.getSimpleName();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_warning)
    LinearLayout viewWarning;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    /**
     * Injected in onCreateView; this fragment also uses its disposables, repository and weatherApi
     * directly.
     */
    public SavedLocationPresenter presenter;
    private SavedLocationAdapter adapter;
    private Unbinder unbinder;
    private ItemTouchHelper itemTouchHelper;

    public FragmentSavedLocation() {
    }

    public static SavedLocationAdapter getAdapter(FragmentSavedLocation fragment) {
        return fragment.adapter;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static FragmentSavedLocation newInstance() {
        return new FragmentSavedLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_location, container, false);
        unbinder = ButterKnife.bind(this, view);

        SavedLocationComponentBuilder componentBuilder = SavedLocationComponent.builder();
        // The component takes the app-wide network component and a module built around this
        // fragment; the network component must already exist on App when this view is created.
        componentBuilder.networkComponent = Preconditions.checkNotNull(((App) getActivity().getApplication()).networkComponent);
        componentBuilder.savedLocationModule = Preconditions.checkNotNull(new SavedLocationModule(this));
        if (componentBuilder.savedLocationModule == null) {
            throw new IllegalStateException(SavedLocationModule.class.getCanonicalName() + " must be set");
        }
        if (componentBuilder.networkComponent == null) {
            throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
        }
        // Must run before presenter.loadSavedLocations below, since presenter is an injected field.
        new SavedLocationComponent(componentBuilder, (byte) 0).inject(this);

        // A new adapter per view, so a recreated view starts with an empty list until
        // loadSavedLocations fills it.
        adapter = new SavedLocationAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);

        // Swipe gestures on list rows are handled by SwipeToDeleteCallback, which is given this
        // fragment.
        itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(this));
        itemTouchHelper.attachToRecyclerView(rv);
        presenter.loadSavedLocations();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Results of loads still running must not reach the released views.
        presenter.disposables.dispose();
        // After unbinding, the view fields are null, so none of the show methods may run past this
        // point.
        unbinder.unbind();
    }

    @Override
    public final void showSavedLocations(List<CurrentWeatherResponse> locations) {
        // Any success hides the warning, shows the list and stops the refresh spinner.
        viewWarning.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        // Replaces the whole list, unlike showWeather which appends one entry.
        adapter.locations.clear();
        adapter.locations.addAll(locations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showWeather(CurrentWeatherResponse response) {
        viewWarning.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        // Appends one entry to the end of the current list.
        adapter.locations.add(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        // While loading, only the spinner is visible; the list and the warning are both hidden.
        refreshLayout.setRefreshing(true);
        viewWarning.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public final void showError(String s) {
        refreshLayout.setRefreshing(false);
        // The error text takes the list's place, and the list stays hidden until a later success.
        viewWarning.setVisibility(View.VISIBLE);
        tvWarning.setText(s);
        rv.setVisibility(View.GONE);
    }

    @Override
    public final AppComponent getAppComponent() {
        // Needs the fragment to be attached, since it goes through getActivity().
        return ((App) getActivity().getApplication()).appComponent;
    }

    @Override
    public final void onRefresh() {
        // The list is emptied at once, before the reload, so old rows do not linger while the
        // reload runs.
        adapter.locations.clear();
        adapter.notifyDataSetChanged();
        presenter.loadSavedLocations();
    }

    public final void onQueryChanged(String query) {

    }

    @Override
    public final void showMessage(String s) {
        // The unit comes from preferences under key_unit and falls back to metric when nothing is
        // stored.
        String unit = presenter.repository.getAppComponent().getPreferences().getString("key_unit", "metric");
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the consumers may touch views.
        Single request = presenter.weatherApi.getCurrentWeatherCity(s, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // doOnSubscribe hands the Disposable to AddDisposableConsumer along with the presenter;
        // success goes to SaveLocationConsumer with the city name s, and errors go to
        // ShowErrorConsumer.
        AddDisposableConsumer onSubscribe = new AddDisposableConsumer(presenter);
        SaveLocationConsumer onSuccess = new SaveLocationConsumer(presenter, s);
        ShowErrorConsumer onError = new ShowErrorConsumer(presenter);
        request.doOnSubscribe(onSubscribe).subscribe(onSuccess, onError);
    }
}
