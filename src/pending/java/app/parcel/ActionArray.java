/*
 * Holds an array of ActionCard values with content-based equality and hashing, and writes that
 * array to a Parcel under the number 1, between an X call and a closing Y call that takes X's
 * result.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;

// Array of ActionCard.
public final class ActionArray extends BaseParcelable {

  public static final Parcelable.Creator<ActionArray> CREATOR = new ParcelInitializer(6);

  public ActionCard[] actions;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ActionArray)) return false;
    ActionArray other = (ActionArray) obj;
    return java.util.Arrays.equals(actions, other.actions);
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode(actions) is wrapped in a one-element array, so the result is 31 plus that
    // hash, and a null array gives 31.
    return java.util.Arrays.hashCode(new Object[]{java.util.Arrays.hashCode(actions)});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int ax = android.support.v4.media.session.a_2.X(20293, dest);
    android.support.v4.media.session.a_2.V(dest, 1, actions, flags);
    android.support.v4.media.session.a_2.Y(ax, dest);
  }
}
