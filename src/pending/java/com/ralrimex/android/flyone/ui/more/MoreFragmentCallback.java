/*
 * One-argument callable bound to a MoreFragment. classId 0 passes the argument as a View to the
 * onViewClick body; any other id passes it as a Resource to the onUserResultChanged body.
 */
package com.ralrimex.android.flyone.ui.more;

import android.view.View;

import com.pritarel.tma.base.models.Resource;

public final class MoreFragmentCallback implements mj.c_2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final MoreFragment fragment;

    public MoreFragmentCallback(MoreFragment moreFragment, int i) {
        this.classId = i;
        this.fragment = moreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // A null argument passes either cast unchanged and reaches the called body as
                // null.
                return MoreFragment.onViewClick$lambda$1(this.fragment, (View) obj);
            default:
                return MoreFragment.onUserResultChanged$lambda$0(this.fragment, (Resource) obj);
        }
    }
}
