/*
 * Pairs an int and a string, compares and hashes them together, and writes the int under number 1,
 * then the string under number 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// A small record carrying an int and a string.
public final class IdLabel extends BaseParcelable {

  public static final Parcelable.Creator<IdLabel> CREATOR = new ParcelCreators(10);

  public int count;
  public String name;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof IdLabel)) return false;
    IdLabel other = (IdLabel) obj;
    return com.google.android.gms.common.internal.h0.m(count, other.count)
        && com.google.android.gms.common.internal.h0.m(name, other.name);
  }

  @Override
  public final int hashCode() {
    // For a count of 2 and a null name, the result is 31 * (31 + 2) + 0 = 1023.
    return java.util.Arrays.hashCode(new Object[]{count, name});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    int count = this.count;
    // The int goes through Z followed by a raw writeInt, while the string is handed to S whole.
    android.support.v4.media.session.a_2.Z(dest, 1, 4);
    dest.writeInt(count);
    android.support.v4.media.session.a_2.S(dest, 2, name);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
