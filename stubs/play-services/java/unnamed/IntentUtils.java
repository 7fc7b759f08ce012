// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentUtils {
    private IntentUtils() {
    }

    // The Parcelable stored under key, or null. A value stored as marshalled bytes is
    // rebuilt with the creator.
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelable(Intent intent, String key, Parcelable.Creator<T> creator) {
        Bundle extras = intent == null ? null : intent.getExtras();
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                return creator.createFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
        }
        return value instanceof Parcelable ? (T) value : null;
    }
}
