/*
 * Click listener bound to a MoreFragment that forwards each clicked View to one of two handler
 * bodies: classId 0 runs the onUsernameClick one, and any other id runs the setupViews one.
 */
package com.ralrimex.android.flyone.ui.more;

import android.view.View;

public final class MoreFragmentClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int classId;
    public final MoreFragment fragment;

    public MoreFragmentClickListener(MoreFragment moreFragment, int i) {
        this.classId = i;
        this.fragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                MoreFragment.onUsernameClick$lambda$3$lambda$2(this.fragment, view);
                return;
            default:
                MoreFragment.setupViews$lambda$6$lambda$4(this.fragment, view);
                return;
        }
    }
}
