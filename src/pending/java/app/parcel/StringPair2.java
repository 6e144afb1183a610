/*
 * Holds two strings that are compared and hashed together, and writes them through S under numbers
 * 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Two strings.
public final class StringPair2 extends BaseParcelable {

  public static final Parcelable.Creator<StringPair2> CREATOR = new ParcelCreators(29);

  public String title, subtitle;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof StringPair2)) return false;
    StringPair2 other = (StringPair2) obj;
    return com.google.android.gms.common.internal.h0.m(title, other.title)
        && com.google.android.gms.common.internal.h0.m(subtitle, other.subtitle);
  }

  @Override
  public final int hashCode() {
    // Order matters here: swapping title and subtitle changes the hash, because Arrays.hashCode
    // weights the first element by a further 31.
    return java.util.Arrays.hashCode(new Object[]{title, subtitle});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    // Null strings are handed to S as they are, and nothing here checks for null.
    android.support.v4.media.session.a_2.S(dest, 1, title);
    android.support.v4.media.session.a_2.S(dest, 2, subtitle);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
