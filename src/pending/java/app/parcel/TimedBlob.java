/*
 * Pairs a byte array with a long timestamp as a Parcelable. equals and hashCode use the array's
 * contents and the timestamp. writeToParcel writes the bytes through K as entry 1 and the
 * timestamp with writeLong as entry 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class TimedBlob extends ParcelableBase
{
    public static final Parcelable.Creator<TimedBlob> CREATOR = new CreatorFactory(24);

    public byte[] data;
    public long timestamp;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof TimedBlob) {
            TimedBlob other = (TimedBlob) obj;
            if (Arrays.equals(this.data, other.data) && h0.m(this.timestamp, other.timestamp)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Long.hashCode XORs the high and low 32 bits, so timestamps that differ only in the high
        // half still hash differently.
        return Arrays.hashCode(new Object[] { Integer.valueOf(Arrays.hashCode(this.data)), Long.valueOf(this.timestamp) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.K(parcel, 1, this.data);
        long timestamp = this.timestamp;
        // Z gets 8 here before a writeLong, where the int and boolean entries in the other classes
        // get 4 before writeInt.
        a_2.Z(parcel, 2, 8);
        parcel.writeLong(timestamp);
        a_2.Y(start, parcel);
    }
}
