/*
 * Holds four strings, two PendingIntents, a Bitmap, a Bitmap array and an IconHolder as a
 * Parcelable. equals, hashCode and writeToParcel all cover the same nine fields in declaration
 * order. writeToParcel numbers them as entries 1 to 9, so a field added to one of the three
 * methods must be added to the other two.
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

public final class ExtendedCard extends ParcelableBase
{
    public static final Parcelable.Creator<ExtendedCard> CREATOR = new CreatorFactory(27);

    public String heading;
    public String subheading;
    public String caption;
    public PendingIntent primaryIntent;
    public String summary;
    public PendingIntent secondaryIntent;
    public Bitmap largeIcon;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so two instances match element
     * by element rather than by array identity.
     */
    public Bitmap[] images;
    public IconHolder extra;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof ExtendedCard) {
            ExtendedCard other = (ExtendedCard) obj;
            if (h0.m(this.heading, other.heading) && h0.m(this.subheading, other.subheading) && h0.m(this.caption, other.caption) && h0.m(this.primaryIntent, other.primaryIntent) && h0.m(this.summary, other.summary) && h0.m(this.secondaryIntent, other.secondaryIntent) && h0.m(this.largeIcon, other.largeIcon) && Arrays.equals(this.images, other.images) && h0.m(this.extra, other.extra)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The images array is reduced to its Arrays.hashCode first, so arrays that Arrays.equals
        // treats as equal in equals also give the same hash here.
        return Arrays.hashCode(new Object[] { this.heading, this.subheading, this.caption, this.primaryIntent, this.summary, this.secondaryIntent, this.largeIcon, Integer.valueOf(Arrays.hashCode(this.images)), this.extra });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        // Strings go through S without flags, while the PendingIntents, bitmaps, the Bitmap array
        // and extra go through R or V with the caller's flags.
        a_2.S(parcel, 1, this.heading);
        a_2.S(parcel, 2, this.subheading);
        a_2.S(parcel, 3, this.caption);
        a_2.R(parcel, 4, this.primaryIntent, flags);
        a_2.S(parcel, 5, this.summary);
        a_2.R(parcel, 6, this.secondaryIntent, flags);
        a_2.R(parcel, 7, this.largeIcon, flags);
        a_2.V(parcel, 8, this.images, flags);
        a_2.R(parcel, 9, this.extra, flags);
        a_2.Y(start, parcel);
    }
}
