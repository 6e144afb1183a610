/*
 * Pairs a boolean with a byte array as a Parcelable. The array is compared and hashed by content.
 * writeToParcel writes the flag as an int entry 1 and the bytes through K as entry 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class FlaggedBlob extends ParcelableBase
{
    public static final Parcelable.Creator<FlaggedBlob> CREATOR = new CreatorFactory(22);

    public boolean enabled;
    public byte[] data;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof FlaggedBlob) {
            FlaggedBlob other = (FlaggedBlob) obj;
            // Arrays.equals treats two null data arrays as equal, but a null array and a non-null
            // one as unequal.
            if (h0.m(this.enabled, other.enabled) && Arrays.equals(this.data, other.data)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so null and empty data
        // hash differently, matching equals.
        return Arrays.hashCode(new Object[] { Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.data)) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        boolean enabled = this.enabled;
        a_2.Z(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        a_2.K(parcel, 2, this.data);
        a_2.Y(start, parcel);
    }
}
