// Stand-in for Google Play services, used because the real library cannot be had here.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException() {
        super("Google Play services needs repair");
    }
}
