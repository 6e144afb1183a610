/*
 * Binds a profile section whose LinearLayout root includes a club membership card. The card is
 * exposed as its own nested binding rather than as a raw view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ProfileClubMembershipBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ClubMembershipCardBinding membershipCard;

    private ProfileClubMembershipBinding(LinearLayout linearLayout, ClubMembershipCardBinding clubMembershipCardBinding) {
        this.rootView = linearLayout;
        this.membershipCard = clubMembershipCardBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The included card is first found as a plain View and then passed to
     * ClubMembershipCardBinding.bind. A missing membership_card fails here, while a card missing
     * its own children fails inside that nested bind with its own message. The root cast requires
     * view to be a LinearLayout.
     */
    public static ProfileClubMembershipBinding bind(View view) {
        int i = R.id.membership_card;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            return new ProfileClubMembershipBinding((LinearLayout) view, ClubMembershipCardBinding.bind(findChildViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProfileClubMembershipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done by addView after inflation, so the nested card binding is built from the
     * same inflated tree whether or not the row is attached.
     */
    public static ProfileClubMembershipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.profile_club_membership, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
