/*
 * Routes a View click to BoardingPassViewPagerAdapter, with the classId fixed when the listener is
 * built choosing which of two handlers runs.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass;

import android.view.View;

/** Forwards clicks to one of several BoardingPassViewPagerAdapter handlers, chosen by classId. */
public final class BoardingPassAdapterClickListener implements View.OnClickListener {
    public final int classId;
    public final BoardingPassViewPagerAdapter adapter;

    public BoardingPassAdapterClickListener(BoardingPassViewPagerAdapter adapter, int classId) {
        this.classId = classId;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onInfoClick; every other id, negatives included, goes to onViewMoreClick,
        // and the clicked view is passed along.
        switch (this.classId) {
            case 0:
                BoardingPassViewPagerAdapter.onInfoClick(this.adapter, view);
                return;
            default:
                BoardingPassViewPagerAdapter.onViewMoreClick(this.adapter, view);
                return;
        }
    }
}
