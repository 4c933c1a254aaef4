package app.coroutine.support;

import android.os.Parcel;

/**
 * Thrown by the parcel readers in ParcelUtils when a field header or size does not fit the parcel;
 * the message ends with the parcel's position and size.
 */
public class ParcelParseException extends RuntimeException {
    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
