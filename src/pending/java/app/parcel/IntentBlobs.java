/*
 * Carries an int, a PendingIntent and an array of byte arrays as a Parcelable, with all three
 * covered by equals and hashCode. writeToParcel writes the int and the intent as entries 1 and 2.
 * It then writes the byte arrays by hand with Parcel's own calls inside a nested X/Y pair.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class IntentBlobs extends ParcelableBase
{
    public static final Parcelable.Creator<IntentBlobs> CREATOR = new android.support.v4.media.a_2(25);

    public int requestCode;
    public PendingIntent pendingIntent;
    public byte[][] blobs;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntentBlobs) {
            IntentBlobs other = (IntentBlobs) obj;
            // Arrays.equals on a byte[][] compares the inner arrays by reference, not by content.
            // Arrays.hashCode in hashCode does the same, so the two methods stay consistent.
            if (h0.m(this.requestCode, other.requestCode) && h0.m(this.pendingIntent, other.pendingIntent) && Arrays.equals(this.blobs, other.blobs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { Integer.valueOf(this.requestCode), this.pendingIntent, Integer.valueOf(Arrays.hashCode(this.blobs)) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        int requestCode = this.requestCode;
        a_2.Z(parcel, 1, 4);
        parcel.writeInt(requestCode);
        a_2.R(parcel, 2, this.pendingIntent, flags);
        byte[][] arrays = this.blobs;
        // When blobs is null, nothing at all is written for it, not even a count.
        if (arrays != null) {
            // count followed by each byte array
            int arrayStart = a_2.X(4, parcel);
            int length = arrays.length;
            // For example, blobs holding arrays of 3 and 0 bytes writes 2 here, then each array in
            // turn through writeByteArray.
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                parcel.writeByteArray(arrays[i]);
            }
            // The nested start is closed here, before the outer start is closed at the end of the
            // method.
            a_2.Y(arrayStart, parcel);
        }
        a_2.Y(start, parcel);
    }
}
