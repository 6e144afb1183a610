/*
 * Wraps one long with value-based equality and hashing, and writes it under number 1 with
 * writeLong.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Wraps a single long.
public final class LongValue extends BaseParcelable {

  public static final Parcelable.Creator<LongValue> CREATOR = new ParcelInitializer(5);

  public long timestamp;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof LongValue)) return false;
    LongValue other = (LongValue) obj;
    return com.google.android.gms.common.internal.h0.m(timestamp, other.timestamp);
  }

  @Override
  public final int hashCode() {
    // A Long hashes to its two 32-bit halves XORed together, so a timestamp of 1 gives 31 + 1 =
    // 32.
    return java.util.Arrays.hashCode(new Object[]{timestamp});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    long timestamp = this.timestamp;
    // Passes 8 where the int wrappers pass 4, and writeLong follows instead of writeInt.
    android.support.v4.media.session.a_2.Z(dest, 1, 8);
    dest.writeLong(timestamp);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
