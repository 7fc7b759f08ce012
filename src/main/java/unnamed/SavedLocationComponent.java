/*
 * Wires the saved-location screen. The repository comes from the SavedLocationModule and Retrofit
 * from the network component, both feed the presenter factory, and the presenter provider feeds
 * the fragment injector that inject calls.
 */
package unnamed;

import id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class SavedLocationComponent implements SavedLocationInjector {
    private static final boolean $assertionsOff;
    private Provider<SavedLocationRepository> repositoryProvider;
    private MembersInjector<FragmentSavedLocation> fragmentInjector;
    private Provider<SavedLocationPresenter> presenterProvider;
    private Provider<Retrofit> retrofitProvider;

    public SavedLocationComponent(SavedLocationComponentBuilder builder, byte b) {
        this(builder);
    }

    private SavedLocationComponent(SavedLocationComponentBuilder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        // The steps run in dependency order: each provider is built from ones created above it.
        this.repositoryProvider = ScopedProvider.of(SavedLocationRepositoryProvider.create(builder.savedLocationModule));
        // Retrofit is fetched from the component on each get rather than being held here.
        this.retrofitProvider = new ComponentRetrofitProvider(builder.networkComponent);
        this.presenterProvider = SavedLocationPresenter_Factory.create(repositoryProvider, retrofitProvider);
        this.fragmentInjector = SavedLocationFragment_MembersInjector.create(presenterProvider);
    }

    static {
        $assertionsOff = true;
    }

    /**
     * Both builder fields must be set before a component is constructed from the builder.
     */
    public static SavedLocationComponentBuilder builder() {
        return new SavedLocationComponentBuilder((byte) 0);
    }

    @Override
    public final void inject(FragmentSavedLocation fragment) {
        this.fragmentInjector.injectMembers(fragment);
    }
}
