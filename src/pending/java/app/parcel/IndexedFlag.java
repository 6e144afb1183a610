/*
 * Pairs a boolean with an int array as a Parcelable. equals and hashCode use the array's contents.
 * writeToParcel writes the flag as an int entry 1 and the array through N as entry 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class IndexedFlag extends ParcelableBase
{
    public static final Parcelable.Creator<IndexedFlag> CREATOR = new android.support.v4.media.a_2(29);

    public boolean enabled;
    public int[] indices;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof IndexedFlag) {
            IndexedFlag other = (IndexedFlag) obj;
            // Element order matters here: {1, 2} and {2, 1} are unequal under Arrays.equals.
            if (h0.m(this.enabled, other.enabled) && Arrays.equals(this.indices, other.indices)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Worked example: enabled false and an empty indices array give 31 * (31 + 1237) + 1 =
        // 39309.
        return Arrays.hashCode(new Object[] { Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.indices)) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        boolean enabled = this.enabled;
        a_2.Z(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        a_2.N(parcel, 2, this.indices);
        a_2.Y(start, parcel);
    }
}
