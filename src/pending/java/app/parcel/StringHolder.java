/*
 * Wraps one String value as a Parcelable. It is compared and hashed by that string and written
 * through S as entry 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class StringHolder extends ParcelableBase
{
    public static final Parcelable.Creator<StringHolder> CREATOR = new CreatorFactory(2);

    public String value;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof StringHolder) {
            StringHolder other = (StringHolder) obj;
            if (h0.m(this.value, other.value)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // String.hashCode depends only on content, so equal values give equal results here; a null
        // value gives 31.
        return Arrays.hashCode(new Object[] { this.value });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.S(parcel, 1, this.value);
        a_2.Y(start, parcel);
    }
}
