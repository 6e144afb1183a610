/*
 * Wraps a single boolean as a Parcelable. It is compared and hashed by that value alone and
 * written as an int entry 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class FlagHolder extends ParcelableBase
{
    public static final Parcelable.Creator<FlagHolder> CREATOR = new CreatorFactory(21);

    public boolean enabled;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        if (obj instanceof FlagHolder) {
            FlagHolder other = (FlagHolder) obj;
            if (h0.m(this.enabled, other.enabled)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Boolean.hashCode is 1231 for true and 1237 for false, so this returns 31 + 1231 = 1262
        // or 31 + 1237 = 1268.
        return Arrays.hashCode(new Object[] { Boolean.valueOf(this.enabled) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        boolean enabled = this.enabled;
        // Z is called with 4 just before a single writeInt, the same pattern as every int or
        // boolean entry in these classes.
        a_2.Z(parcel, 1, 4);
        // True is written as 1 and false as 0.
        parcel.writeInt(enabled ? 1 : 0);
        a_2.Y(start, parcel);
    }
}
