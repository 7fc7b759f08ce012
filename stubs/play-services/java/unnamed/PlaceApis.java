// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

public final class PlaceApis {
    public static final PlaceApis GEO_DATA = new PlaceApis("GEO_DATA");
    public static final PlaceApis PLACE_DETECTION = new PlaceApis("PLACE_DETECTION");

    private final String name;

    private PlaceApis(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
