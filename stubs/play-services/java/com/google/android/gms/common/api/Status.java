// Stand-in for Google Play services, used because the real library cannot be had here.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelled as: int statusCode, then String statusMessage.
public class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int code = in.readInt();
            return new Status(code, in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This stub writes only the code and message, while the real Status also carries a
        // resolution PendingIntent.
        out.writeInt(statusCode);
        out.writeString(statusMessage);
    }
}
