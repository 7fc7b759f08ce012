/*
 * Asks for a location fix; GpsButtonClickListener calls it when GPS is on.
 */
package unnamed;

public interface LocationRequestCallback {
    void requestLocation();
}
