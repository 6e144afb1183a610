/*
 * Wraps one int with value-based equals and hashCode, and writes it under number 1, between X and
 * Y.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Wraps a single int.
public final class IntHolder extends BaseParcelable {

  /**
   * Built as a ParcelCreators with 7, while CountValue, which also holds a single int, uses a
   * ParcelInitializer with 7.
   */
  public static final Parcelable.Creator<IntHolder> CREATOR = new ParcelCreators(7);

  public int value;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof IntHolder)) return false;
    IntHolder other = (IntHolder) obj;
    return com.google.android.gms.common.internal.h0.m(value, other.value);
  }

  @Override
  public final int hashCode() {
    // The hash is 31 plus the value, so a value of 0 hashes to 31 and -31 hashes to 0.
    return java.util.Arrays.hashCode(new Object[]{value});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    int value = this.value;
    android.support.v4.media.session.a_2.Z(dest, 1, 4);
    dest.writeInt(value);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
