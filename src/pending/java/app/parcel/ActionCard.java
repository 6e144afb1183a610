/*
 * Immutable record of ten values, set once in the constructor, with field-wise equality and
 * hashing and a writeToParcel that emits every value. Strings go through S, and the nested
 * IntHolder, both bitmaps and the pending intent go through R with the caller's flags. The int
 * priority goes through Z followed by a raw writeInt. All of it sits between an X call whose
 * result is handed to the closing Y.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Strings, two bitmaps and a pending intent.
public final class ActionCard extends BaseParcelable {

  public static final Parcelable.Creator<ActionCard> CREATOR = new ParcelCreators(6);

  public final IntHolder code;
  public final String label, description, hint;
  public final Bitmap icon;
  public final String tag;
  public final PendingIntent intent;
  public final String key;
  public final Bitmap image;
  public final int priority;

  public ActionCard(IntHolder code, String label, String description, String hint,
                    Bitmap icon, String tag, PendingIntent intent, String key,
                    Bitmap image, int priority) {
    this.code = code;
    this.label = label;
    this.description = description;
    this.hint = hint;
    this.icon = icon;
    this.tag = tag;
    this.intent = intent;
    this.key = key;
    this.image = image;
    this.priority = priority;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ActionCard)) return false;
    ActionCard other = (ActionCard) obj;
    // Compares the ten fields pairwise with h0.m, and && stops at the first pair that fails, so
    // later fields are not checked.
    return com.google.android.gms.common.internal.h0.m(code, other.code)
        && com.google.android.gms.common.internal.h0.m(label, other.label)
        && com.google.android.gms.common.internal.h0.m(description, other.description)
        && com.google.android.gms.common.internal.h0.m(hint, other.hint)
        && com.google.android.gms.common.internal.h0.m(icon, other.icon)
        && com.google.android.gms.common.internal.h0.m(tag, other.tag)
        && com.google.android.gms.common.internal.h0.m(intent, other.intent)
        && com.google.android.gms.common.internal.h0.m(key, other.key)
        && com.google.android.gms.common.internal.h0.m(image, other.image)
        && com.google.android.gms.common.internal.h0.m(priority, other.priority);
  }

  @Override
  public final int hashCode() {
    // Hashes the same ten fields in the order equals checks them; priority is boxed to an Integer,
    // whose hash is its own value.
    return java.util.Arrays.hashCode(new Object[]{code, label, description, hint, icon, tag, intent, key, image, priority});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    // The numbers passed with the values run 1 to 10 in declared field order, each value paired
    // with its own number.
    android.support.v4.media.session.a_2.R(dest, 1, code, flags);
    android.support.v4.media.session.a_2.S(dest, 2, label);
    android.support.v4.media.session.a_2.S(dest, 3, description);
    android.support.v4.media.session.a_2.S(dest, 4, hint);
    android.support.v4.media.session.a_2.R(dest, 5, icon, flags);
    android.support.v4.media.session.a_2.S(dest, 6, tag);
    android.support.v4.media.session.a_2.R(dest, 7, intent, flags);
    android.support.v4.media.session.a_2.S(dest, 8, key);
    android.support.v4.media.session.a_2.R(dest, 9, image, flags);
    // priority is the only primitive here, so its Z call is followed by a direct writeInt rather
    // than a helper that takes the value.
    android.support.v4.media.session.a_2.Z(dest, 10, 4);
    dest.writeInt(priority);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
