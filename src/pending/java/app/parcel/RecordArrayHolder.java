/*
 * Wraps a TimedBlob array as a Parcelable. equals compares it with Arrays.equals, which calls
 * TimedBlob.equals on each pair of elements. hashCode uses Arrays.hashCode of the array so equal
 * arrays hash alike. writeToParcel writes the array through V as entry 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class RecordArrayHolder extends ParcelableBase
{
    public static final Parcelable.Creator<RecordArrayHolder> CREATOR = new android.support.v4.media.a_2(27);

    public TimedBlob[] records;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof RecordArrayHolder) {
            RecordArrayHolder other = (RecordArrayHolder) obj;
            if (Arrays.equals(this.records, other.records)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The array's hash is wrapped in a one-element Object array, so the result is 31 plus that
        // hash; a null records array gives 31 + 0 = 31.
        return Arrays.hashCode(new Object[] { Integer.valueOf(Arrays.hashCode(this.records)) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.V(parcel, 1, this.records, flags);
        a_2.Y(start, parcel);
    }
}
