/*
 * Bundles three strings and an IconHolder, and compares and hashes all four. writeToParcel sends
 * the strings through S under numbers 1 to 3, and the IconHolder through R under 4 with the
 * caller's flags.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Three strings and a nested parcelable.
public final class TaggedText extends BaseParcelable {

  public static final Parcelable.Creator<TaggedText> CREATOR = new ParcelCreators(5);

  public String title, subtitle, text;
  public IconHolder extras;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TaggedText)) return false;
    TaggedText other = (TaggedText) obj;
    // The nested IconHolder is compared last, only after all three strings have matched.
    return com.google.android.gms.common.internal.h0.m(title, other.title)
        && com.google.android.gms.common.internal.h0.m(subtitle, other.subtitle)
        && com.google.android.gms.common.internal.h0.m(text, other.text)
        && com.google.android.gms.common.internal.h0.m(extras, other.extras);
  }

  @Override
  public final int hashCode() {
    // The IconHolder's own hashCode is the last term, so it is added unweighted after the string
    // hashes have been multiplied through.
    return java.util.Arrays.hashCode(new Object[]{title, subtitle, text, extras});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.S(dest, 1, title);
    android.support.v4.media.session.a_2.S(dest, 2, subtitle);
    android.support.v4.media.session.a_2.S(dest, 3, text);
    android.support.v4.media.session.a_2.R(dest, 4, extras, flags);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
