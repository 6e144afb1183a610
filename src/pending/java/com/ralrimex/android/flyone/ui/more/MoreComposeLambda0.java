/*
 * No-argument callable bound to a MoreFragmentCompose that runs either the openSettings or the
 * onUserClicked lambda body, chosen by classId.
 */
package com.ralrimex.android.flyone.ui.more;

public final class MoreComposeLambda0 implements mj.a_2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final MoreFragmentCompose fragment;

    public MoreComposeLambda0(MoreFragmentCompose moreFragmentCompose, int i) {
        this.classId = i;
        this.fragment = moreFragmentCompose;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects openSettings; any other id, such as 1 or -1, falls through to
        // onUserClicked.
        switch (this.classId) {
            case 0:
                return MoreFragmentCompose.openSettings$lambda$7(this.fragment);
            default:
                return MoreFragmentCompose.onUserClicked$lambda$6(this.fragment);
        }
    }
}
