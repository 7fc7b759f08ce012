// Stand-in for Google Play services, used because the real library cannot be had here.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import unnamed.PlaceResult;

// Parcelled as: String name, int hasLatLng (1/0), then double latitude, double longitude if present.
public class PlaceEntity implements Parcelable, PlaceResult {
    public static final Parcelable.Creator<PlaceEntity> CREATOR = new Parcelable.Creator<PlaceEntity>() {
        @Override
        public PlaceEntity createFromParcel(Parcel in) {
            String name = in.readString();
            LatLng latLng = null;
            if (in.readInt() == 1) {
                double latitude = in.readDouble();
                latLng = new LatLng(latitude, in.readDouble());
            }
            return new PlaceEntity(name, latLng);
        }

        @Override
        public PlaceEntity[] newArray(int size) {
            return new PlaceEntity[size];
        }
    };

    private final String name;
    private final LatLng latLng;

    /**
     * This stub holds only a name and a position, while the real place entity also carries an id,
     * an address and other fields.
     */
    public PlaceEntity(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(latLng == null ? 0 : 1);
        if (latLng != null) {
            out.writeDouble(latLng.latitude);
            out.writeDouble(latLng.longitude);
        }
    }
}
