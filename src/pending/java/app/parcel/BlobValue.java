/*
 * Wraps a byte array with content-based equals and hashCode, and writes it to a Parcel through K
 * under number 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Bytes blob.
public final class BlobValue extends BaseParcelable {

  public static final Parcelable.Creator<BlobValue> CREATOR = new ParcelCreators(12);

  public byte[] bytes;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BlobValue)) return false;
    BlobValue other = (BlobValue) obj;
    // Arrays.equals compares contents, so two distinct arrays with the same bytes are equal, and
    // two null arrays are also equal.
    return java.util.Arrays.equals(bytes, other.bytes);
  }

  @Override
  public final int hashCode() {
    return java.util.Arrays.hashCode(new Object[]{java.util.Arrays.hashCode(bytes)});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.K(dest, 1, bytes);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
