/*
 * Holds an index, three strings, two Bitmaps, a PendingIntent and a nested ExtendedCard as a
 * Parcelable. equals checks the index first and then the other seven fields, and hashCode covers
 * the same eight. writeToParcel writes them in field order as entries 1 to 8: the index as an int,
 * the strings through S, and the bitmaps, intent and details through R with the caller's flags.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class RichCard extends ParcelableBase
{
    public static final Parcelable.Creator<RichCard> CREATOR = new CreatorFactory(26);

    public int index;
    public String title;
    public Bitmap icon;
    public Bitmap thumbnail;
    public String subtitle;
    public String url;
    public PendingIntent action;
    public ExtendedCard details;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof RichCard) {
            RichCard other = (RichCard) obj;
            // The index check is split out from the rest, but the outcome matches a single &&
            // chain: any failing check falls through to false.
            if (h0.m(this.index, other.index)) {
                if (h0.m(this.title, other.title) && h0.m(this.icon, other.icon) && h0.m(this.thumbnail, other.thumbnail) && h0.m(this.subtitle, other.subtitle) && h0.m(this.url, other.url) && h0.m(this.action, other.action) && h0.m(this.details, other.details)) { return true; }
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { Integer.valueOf(this.index), this.title, this.icon, this.thumbnail, this.subtitle, this.url, this.action, this.details });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        int index = this.index;
        a_2.Z(parcel, 1, 4);
        parcel.writeInt(index);
        a_2.S(parcel, 2, this.title);
        a_2.R(parcel, 3, this.icon, flags);
        a_2.R(parcel, 4, this.thumbnail, flags);
        a_2.S(parcel, 5, this.subtitle);
        a_2.S(parcel, 6, this.url);
        a_2.R(parcel, 7, this.action, flags);
        // details is an ExtendedCard, which itself carries nine fields including a Bitmap array
        // and an IconHolder, all nested inside this one entry.
        a_2.R(parcel, 8, this.details, flags);
        a_2.Y(start, parcel);
    }
}
