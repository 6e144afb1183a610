/*
 * Wraps one int with value-based equality and hashing, and writes it to a Parcel under number 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Wraps a single int.
public final class CountValue extends BaseParcelable {

  public static final Parcelable.Creator<CountValue> CREATOR = new ParcelInitializer(7);

  public int number;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CountValue)) return false;
    CountValue other = (CountValue) obj;
    return com.google.android.gms.common.internal.h0.m(number, other.number);
  }

  @Override
  public final int hashCode() {
    // The int is boxed, and an Integer hashes to its own value, so a number of 5 gives 31 + 5 =
    // 36.
    return java.util.Arrays.hashCode(new Object[]{number});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    // The Z call comes before writeInt, the same order every int field in these classes uses.
    int number = this.number;
    android.support.v4.media.session.a_2.Z(dest, 1, 4);
    dest.writeInt(number);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
