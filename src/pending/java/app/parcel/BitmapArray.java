/*
 * Holds a Bitmap array that is compared and hashed element by element, and writes it to a Parcel
 * under the number 2, between X and Y.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Bitmap array.
public final class BitmapArray extends BaseParcelable {

  public static final Parcelable.Creator<BitmapArray> CREATOR = new ParcelInitializer(4);

  public Bitmap[] bitmaps;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BitmapArray)) return false;
    BitmapArray other = (BitmapArray) obj;
    return java.util.Arrays.equals(bitmaps, other.bitmaps);
  }

  @Override
  public final int hashCode() {
    return java.util.Arrays.hashCode(new Object[]{java.util.Arrays.hashCode(bitmaps)});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    // This array goes under number 2, while ActionArray's goes under 1; nothing is written under 1
    // here.
    android.support.v4.media.session.a_2.V(dest, 2, bitmaps, flags);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
