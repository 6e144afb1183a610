/*
 * Carries nine values (two ints, four strings, two bitmaps and a pending intent) with field-wise
 * equals and hashCode, and writes them to a Parcel under numbers 1 to 9. The write order differs
 * from the declaration order: banner and intent take 6 and 7, and hint follows them at 8.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Two ints, strings, two bitmaps and a pending intent.
public final class DetailedItem extends BaseParcelable {

  public static final Parcelable.Creator<DetailedItem> CREATOR = new ParcelCreators(11);

  public int code;
  public String title;
  public Bitmap picture;
  public String subtitle;
  public String caption;
  public String hint;
  public Bitmap banner;
  public PendingIntent intent;
  /**
   * This field shares its name with the flags parameter of writeToParcel, which hides it inside
   * that method.
   */
  public int flags;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof DetailedItem)) return false;
    DetailedItem other = (DetailedItem) obj;
    return com.google.android.gms.common.internal.h0.m(code, other.code)
        && com.google.android.gms.common.internal.h0.m(title, other.title)
        && com.google.android.gms.common.internal.h0.m(picture, other.picture)
        && com.google.android.gms.common.internal.h0.m(subtitle, other.subtitle)
        && com.google.android.gms.common.internal.h0.m(caption, other.caption)
        && com.google.android.gms.common.internal.h0.m(hint, other.hint)
        && com.google.android.gms.common.internal.h0.m(banner, other.banner)
        && com.google.android.gms.common.internal.h0.m(intent, other.intent)
        && com.google.android.gms.common.internal.h0.m(flags, other.flags);
  }

  @Override
  public final int hashCode() {
    // Hashes the nine fields in declared order, with code and flags boxed to Integers.
    return java.util.Arrays.hashCode(new Object[]{code, title, picture, subtitle, caption, hint, banner, intent, flags});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    int code = this.code;
    android.support.v4.media.session.a_2.Z(dest, 1, 4);
    dest.writeInt(code);
    android.support.v4.media.session.a_2.S(dest, 2, title);
    // Here flags is the method parameter passed in by the caller, not the field of the same name.
    android.support.v4.media.session.a_2.R(dest, 3, picture, flags);
    android.support.v4.media.session.a_2.S(dest, 4, subtitle);
    android.support.v4.media.session.a_2.S(dest, 5, caption);
    android.support.v4.media.session.a_2.R(dest, 6, banner, flags);
    android.support.v4.media.session.a_2.R(dest, 7, intent, flags);
    android.support.v4.media.session.a_2.S(dest, 8, hint);
    // this.flags reads the field, because the bare name inside this method refers to the
    // parameter.
    int itemFlags = this.flags;
    android.support.v4.media.session.a_2.Z(dest, 9, 4);
    dest.writeInt(itemFlags);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
