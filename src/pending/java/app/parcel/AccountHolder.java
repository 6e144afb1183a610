/*
 * Wraps one android.accounts.Account as a Parcelable. equals and hashCode both look only at that
 * account. writeToParcel writes it as entry 1 through R with the caller's flags, between an X call
 * and a Y call on a_2.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.h0;

import java.util.Arrays;

import parcelable.ParcelableBase;

public final class AccountHolder extends ParcelableBase
{
    public static final Parcelable.Creator<AccountHolder> CREATOR = new CreatorFactory(1);

    public Account account;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj instanceof AccountHolder) {
            AccountHolder other = (AccountHolder) obj;
            // Because the class is final, the instanceof check above matches exactly this class,
            // and a null obj fails it and returns false.
            if (h0.m(this.account, other.account)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { this.account });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The value returned here is held and passed to Y only after the last entry has been
        // written.
        int start = a_2.X(20293, parcel);
        a_2.R(parcel, 1, this.account, flags);
        a_2.Y(start, parcel);
    }
}
