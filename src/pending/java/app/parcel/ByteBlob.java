/*
 * Holds a byte array that equals and hashCode treat by content, and writes it through K under
 * number 1, between X and Y.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Byte array.
public final class ByteBlob extends BaseParcelable {

  public static final Parcelable.Creator<ByteBlob> CREATOR = new ParcelInitializer(3);

  public byte[] data;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ByteBlob)) return false;
    ByteBlob other = (ByteBlob) obj;
    return java.util.Arrays.equals(data, other.data);
  }

  @Override
  public final int hashCode() {
    // A null array hashes to 0 inside, so the whole result is 31; a one-byte array {1} hashes to
    // 32 inside, giving 31 + 32 = 63.
    return java.util.Arrays.hashCode(new Object[]{java.util.Arrays.hashCode(data)});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.K(dest, 1, data);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
