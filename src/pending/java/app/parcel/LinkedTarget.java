/*
 * Holds two ProfileRef values, two strings and a PendingIntent as a Parcelable, and all five take
 * part in equals and hashCode. writeToParcel writes them in field order as entries 1 to 5: the
 * strings through S and the rest through R with the caller's flags.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class LinkedTarget extends ParcelableBase
{
    public static final Parcelable.Creator<LinkedTarget> CREATOR = new CreatorFactory(23);

    public ProfileRef primary;
    public String label;
    public String tag;
    public ProfileRef secondary;
    public PendingIntent intent;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof LinkedTarget) {
            LinkedTarget other = (LinkedTarget) obj;
            if (h0.m(this.primary, other.primary) && h0.m(this.label, other.label) && h0.m(this.tag, other.tag) && h0.m(this.secondary, other.secondary) && h0.m(this.intent, other.intent)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Arrays.hashCode depends on position, so swapping primary and secondary generally changes
        // the hash unless the two refs hash alike.
        return Arrays.hashCode(new Object[] { this.primary, this.label, this.tag, this.secondary, this.intent });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.R(parcel, 1, this.primary, flags);
        a_2.S(parcel, 2, this.label);
        a_2.S(parcel, 3, this.tag);
        a_2.R(parcel, 4, this.secondary, flags);
        a_2.R(parcel, 5, this.intent, flags);
        a_2.Y(start, parcel);
    }
}
