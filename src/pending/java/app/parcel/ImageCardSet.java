/*
 * Groups a RichCard array, two Bitmaps and a LinkedEntry array into one Parcelable. Both arrays
 * are compared element by element and hashed with Arrays.hashCode so the hash agrees with equals.
 * writeToParcel writes the arrays through V and the bitmaps through R as entries 1 to 4, passing
 * the flags to each.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class ImageCardSet extends ParcelableBase
{
    public static final Parcelable.Creator<ImageCardSet> CREATOR = new android.support.v4.media.a_2(28);

    public RichCard[] cards;
    public Bitmap frontImage;
    public Bitmap backImage;
    public LinkedEntry[] entries;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof ImageCardSet) {
            ImageCardSet other = (ImageCardSet) obj;
            // Arrays.equals calls RichCard.equals on each pair of cards, so card equality reaches
            // down into each card's ExtendedCard details. The same holds for LinkedEntry.equals on
            // the entries.
            if (Arrays.equals(this.cards, other.cards) && h0.m(this.frontImage, other.frontImage) && h0.m(this.backImage, other.backImage) && Arrays.equals(this.entries, other.entries)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { Integer.valueOf(Arrays.hashCode(this.cards)), this.frontImage, this.backImage, Integer.valueOf(Arrays.hashCode(this.entries)) });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = a_2.X(20293, parcel);
        a_2.V(parcel, 1, this.cards, flags);
        a_2.R(parcel, 2, this.frontImage, flags);
        a_2.R(parcel, 3, this.backImage, flags);
        a_2.V(parcel, 4, this.entries, flags);
        a_2.Y(start, parcel);
    }
}
