/*
 * Pairs an int count with an Item array as a Parcelable. equals and hashCode use both, and the
 * array is compared through Item.equals on each element. writeToParcel writes the count as an int
 * entry 1 and the array through V as entry 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class ItemListHolder extends ParcelableBase
{
    public static final Parcelable.Creator<ItemListHolder> CREATOR = new CreatorFactory(20);

    /**
     * Nothing in this class ties count to items.length; each is written, compared and hashed on
     * its own.
     */
    public int count;
    public Item[] items;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        if (obj instanceof ItemListHolder) {
            ItemListHolder other = (ItemListHolder) obj;
            if (h0.m(this.count, other.count) && Arrays.equals(this.items, other.items)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { Integer.valueOf(this.count), Integer.valueOf(Arrays.hashCode(this.items)) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.Z(parcel, 1, 4);
        parcel.writeInt(this.count);
        a_2.V(parcel, 2, this.items, flags);
        a_2.Y(start, parcel);
    }
}
