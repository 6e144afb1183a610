/*
 * Holds an index, an active flag, two strings, a LinkedTarget and a TaggedText as a Parcelable.
 * equals requires all six to match, and hashCode boxes the int and boolean for Arrays.hashCode.
 * writeToParcel writes them in field order as entries 1 to 6: the primitives as ints, the strings
 * through S, and the two nested values through R with the caller's flags.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class LinkedEntry extends ParcelableBase
{
    public static final Parcelable.Creator<LinkedEntry> CREATOR = new CreatorFactory(28);

    public int index;
    public boolean active;
    public String name;
    public String description;
    public LinkedTarget link;
    public TaggedText meta;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof LinkedEntry) {
            LinkedEntry other = (LinkedEntry) obj;
            // && stops at the first failing check, so the nested link and meta comparisons run
            // only when index, active and both strings already pass.
            if (h0.m(this.index, other.index) && h0.m(this.active, other.active) && h0.m(this.name, other.name) && h0.m(this.description, other.description) && h0.m(this.link, other.link) && h0.m(this.meta, other.meta)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { Integer.valueOf(this.index), Boolean.valueOf(this.active), this.name, this.description, this.link, this.meta });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        int index = this.index;
        a_2.Z(parcel, 1, 4);
        parcel.writeInt(index);
        boolean active = this.active;
        a_2.Z(parcel, 2, 4);
        // active is written as the int 1 or 0, like index just above, after its own Z call with 4.
        parcel.writeInt(active ? 1 : 0);
        a_2.S(parcel, 3, this.name);
        a_2.S(parcel, 4, this.description);
        a_2.R(parcel, 5, this.link, flags);
        a_2.R(parcel, 6, this.meta, flags);
        a_2.Y(start, parcel);
    }
}
