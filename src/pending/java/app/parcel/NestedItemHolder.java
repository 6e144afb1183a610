/*
 * Wraps one ItemListHolder as a Parcelable, so its count and item array travel inside a single
 * nested entry 1. hashCode relies on ItemListHolder.hashCode through Arrays.hashCode.
 * writeToParcel hands the holder to R with the caller's flags.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class NestedItemHolder extends ParcelableBase
{
    public static final Parcelable.Creator<NestedItemHolder> CREATOR = new android.support.v4.media.a_2(26);

    public ItemListHolder itemHolder;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof NestedItemHolder) {
            NestedItemHolder other = (NestedItemHolder) obj;
            if (h0.m(this.itemHolder, other.itemHolder)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // A null itemHolder hashes to 31, and a non-null one to 31 plus ItemListHolder's own hash.
        return Arrays.hashCode(new Object[] { this.itemHolder });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.R(parcel, 1, this.itemHolder, flags);
        a_2.Y(start, parcel);
    }
}
