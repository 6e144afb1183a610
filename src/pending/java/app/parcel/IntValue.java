/*
 * Wraps one int, compares and hashes it by value, and writes it under number 1; CompoundPayload
 * holds one as its primary field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Wraps a single int.
public final class IntValue extends BaseParcelable {

  public static final Parcelable.Creator<IntValue> CREATOR = new ParcelInitializer(1);

  public int value;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof IntValue)) return false;
    IntValue other = (IntValue) obj;
    return com.google.android.gms.common.internal.h0.m(value, other.value);
  }

  @Override
  public final int hashCode() {
    // The hash is 31 plus the value and wraps on overflow, so Integer.MAX_VALUE gives
    // Integer.MIN_VALUE + 30.
    return java.util.Arrays.hashCode(new Object[]{value});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    int value = this.value;
    // The Z call comes before writeInt, the order every int field here follows.
    android.support.v4.media.session.a_2.Z(dest, 1, 4);
    dest.writeInt(value);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
