// Stand-in for Google Play services, used because the real library cannot be had here.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException() {
        super("Google Play services not available");
    }
}
