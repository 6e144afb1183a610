/*
 * Holds two strings, a boolean, a byte array and an int. equals and hashCode treat the array by
 * content. writeToParcel emits the five values under numbers 1 to 5 in declared order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// A message with a variety of primitive and composite fields.
public final class MixedRecord extends BaseParcelable {

  public static final Parcelable.Creator<MixedRecord> CREATOR = new ParcelCreators(8);

  public String title;
  public String summary;
  public boolean enabled;
  public byte[] payload;
  public int level;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof MixedRecord)) return false;
    MixedRecord other = (MixedRecord) obj;
    // payload is compared with Arrays.equals rather than h0.m, so the byte arrays match by
    // content, not by identity.
    return com.google.android.gms.common.internal.h0.m(title, other.title)
        && com.google.android.gms.common.internal.h0.m(summary, other.summary)
        && com.google.android.gms.common.internal.h0.m(enabled, other.enabled)
        && java.util.Arrays.equals(payload, other.payload)
        && com.google.android.gms.common.internal.h0.m(level, other.level);
  }

  @Override
  public final int hashCode() {
    // The array's content hash is boxed into the Object array, so equal bytes give equal results;
    // a true flag adds Boolean's hash of 1231, and false adds 1237.
    return java.util.Arrays.hashCode(new Object[]{title, summary, enabled, java.util.Arrays.hashCode(payload), level});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.S(dest, 1, title);
    android.support.v4.media.session.a_2.S(dest, 2, summary);
    boolean enabled = this.enabled;
    android.support.v4.media.session.a_2.Z(dest, 3, 4);
    // The boolean is sent as an int, 1 for true and 0 for false, after its own Z call.
    dest.writeInt(enabled ? 1 : 0);
    android.support.v4.media.session.a_2.K(dest, 4, payload);
    int level = this.level;
    android.support.v4.media.session.a_2.Z(dest, 5, 4);
    dest.writeInt(level);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
