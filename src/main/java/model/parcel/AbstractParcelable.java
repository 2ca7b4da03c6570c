/*
 * Fixes describeContents at 0 for all subclasses, declaring no file descriptors in their parcels.
 */
package model.parcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
