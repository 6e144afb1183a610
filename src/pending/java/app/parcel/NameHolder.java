/*
 * Wraps one String as a Parcelable. It is compared and hashed by that string and written through S
 * as entry 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class NameHolder extends ParcelableBase
{
    public static final Parcelable.Creator<NameHolder> CREATOR = new CreatorFactory(4);

    public String name;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof NameHolder) {
            NameHolder other = (NameHolder) obj;
            if (h0.m(this.name, other.name)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // For a null name this is 31 * 1 + 0 = 31, and any non-null name gives 31 plus its
        // String.hashCode.
        return Arrays.hashCode(new Object[] { this.name });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The start returned by X stays open until Y is called after the single entry.
        int start = a_2.X(20293, parcel);
        a_2.S(parcel, 1, this.name);
        a_2.Y(start, parcel);
    }
}
