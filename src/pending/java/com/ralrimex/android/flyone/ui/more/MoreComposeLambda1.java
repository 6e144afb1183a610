/*
 * One-argument callable bound to a MoreFragmentCompose. classId 0 forwards the argument as a
 * MoreIntent to the dispatchIntent body; any other id forwards it as a MoreItem to the
 * shareItemScreenshot body.
 */
package com.ralrimex.android.flyone.ui.more;

public final class MoreComposeLambda1 implements mj.c_2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final MoreFragmentCompose fragment;

    public MoreComposeLambda1(MoreFragmentCompose moreFragmentCompose, int i) {
        this.classId = i;
        this.fragment = moreFragmentCompose;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // An argument of the wrong type for the chosen id throws ClassCastException here.
                return MoreFragmentCompose.dispatchIntent$lambda$8(this.fragment, (MoreIntent) obj);
            default:
                return MoreFragmentCompose.shareItemScreenshot$lambda$9(this.fragment, (MoreItem) obj);
        }
    }
}
