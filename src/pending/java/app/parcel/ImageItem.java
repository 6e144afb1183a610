/*
 * Joins an IdLabel and a Bitmap, compares and hashes both, and writes each through R under numbers
 * 1 and 2, passing the caller's flags on.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// An IdLabel with a bitmap.
public final class ImageItem extends BaseParcelable {

  public static final Parcelable.Creator<ImageItem> CREATOR = new ParcelCreators(9);

  public IdLabel action;
  public Bitmap thumbnail;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ImageItem)) return false;
    ImageItem other = (ImageItem) obj;
    // Both fields go through h0.m, and && skips the thumbnail once the action pair fails.
    return com.google.android.gms.common.internal.h0.m(action, other.action)
        && com.google.android.gms.common.internal.h0.m(thumbnail, other.thumbnail);
  }

  @Override
  public final int hashCode() {
    // IdLabel's own hashCode feeds in here, so the action's share of the hash depends on its count
    // and name.
    return java.util.Arrays.hashCode(new Object[]{action, thumbnail});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.R(dest, 1, action, flags);
    android.support.v4.media.session.a_2.R(dest, 2, thumbnail, flags);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
