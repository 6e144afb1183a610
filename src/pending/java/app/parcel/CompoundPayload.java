/*
 * Groups an IntValue, an ActionInfo and a TimeStamp, and compares and hashes the three in that
 * order. writeToParcel sends each one through R under numbers 1, 2 and 3, passing the caller's
 * flags on to each nested value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Three nested parcelables.
public final class CompoundPayload extends BaseParcelable {

  public static final Parcelable.Creator<CompoundPayload> CREATOR = new ParcelInitializer(0);

  public IntValue primary;
  public ActionInfo secondary;
  public TimeStamp tertiary;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CompoundPayload)) return false;
    CompoundPayload other = (CompoundPayload) obj;
    // Each of the three references goes through h0.m, and the first mismatch ends the check.
    return com.google.android.gms.common.internal.h0.m(primary, other.primary)
        && com.google.android.gms.common.internal.h0.m(secondary, other.secondary)
        && com.google.android.gms.common.internal.h0.m(tertiary, other.tertiary);
  }

  @Override
  public final int hashCode() {
    // The result depends on each nested object's own hashCode, and a null element adds 0 at its
    // position.
    return java.util.Arrays.hashCode(new Object[]{primary, secondary, tertiary});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.R(dest, 1, primary, flags);
    android.support.v4.media.session.a_2.R(dest, 2, secondary, flags);
    android.support.v4.media.session.a_2.R(dest, 3, tertiary, flags);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
