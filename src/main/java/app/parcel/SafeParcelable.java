package app.parcel;

import android.os.Parcelable;

/**
 * Base of parcelables written in the safe-parcel layout (object header, then id-tagged fields);
 * subclasses supply writeToParcel.
 */
public abstract class SafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        // Final, so no subclass can report file descriptors in its contents.
        return 0;
    }
}
