/*
 * Holds an ordered pair of strings as a Parcelable. Both take part in equals and hashCode, and
 * writeToParcel writes first and second through S as entries 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class StringPair extends ParcelableBase
{
    public static final Parcelable.Creator<StringPair> CREATOR = new CreatorFactory(0);

    public String first;
    public String second;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof StringPair) {
            StringPair other = (StringPair) obj;
            if (h0.m(this.first, other.first) && h0.m(this.second, other.second)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Order matters: ("a", "b") hashes to 31 * (31 + 97) + 98 = 4066, while ("b", "a") gives
        // 31 * (31 + 98) + 97 = 4096.
        return Arrays.hashCode(new Object[] { this.first, this.second });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.S(parcel, 1, this.first);
        a_2.S(parcel, 2, this.second);
        a_2.Y(start, parcel);
    }
}
