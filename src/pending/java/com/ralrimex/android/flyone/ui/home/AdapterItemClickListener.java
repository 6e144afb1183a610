/*
 * One click listener that serves two adapter types, with kind choosing the static handler that
 * receives the adapter, position and clicked view. Kind 0 goes to LastSearchAdapter and any other
 * value goes to ConfirmationPaxAdapter.
 */
package com.ralrimex.android.flyone.ui.home;

import android.view.View;

import androidx.recyclerview.widget.k1_2;

import com.ralrimex.android.flyone.ui.mmb.checkin.confirmation.ConfirmationPaxAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {
  public final int kind;

  public final k1_2 adapter;

  /**
   * Captured at construction and passed as-is on each click, never re-read from the adapter.
   */
  public final int position;

  public AdapterItemClickListener(k1_2 adapter, int position, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View p0) {
    // The cast follows kind. An adapter whose type does not match its kind throws
    // ClassCastException on click.
    switch (this.kind) {
      case 0: {
        HomeFragment.LastSearchAdapter.onItemClicked((HomeFragment.LastSearchAdapter) adapter, position, p0);
        break;
      }
      default: {
        ConfirmationPaxAdapter.onItemClick((ConfirmationPaxAdapter) adapter, position, p0);
        break;
      }
    }
  }
}
