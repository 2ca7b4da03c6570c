// Stand-in for Play services' SafeParcelWriter under the name DeviceHelper's unreached
// location request uses (it also types that code's unreached client-builder parameter); each
// method hands on to the real writer.
package impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MathUtils {
    public static int beginSection(Parcel parcel, int header) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** Writes the header of a field of the given size; the caller writes the value. */
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void endSection(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
