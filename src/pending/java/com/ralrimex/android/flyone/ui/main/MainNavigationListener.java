/*
 * Maps the two menu-item callbacks onto MainNavigationAdapter's static handlers and holds only the
 * adapter.
 */
package com.ralrimex.android.flyone.ui.main;

import android.view.MenuItem;

public final class MainNavigationListener implements r8.d_2, r8.c_2 {
    public final MainNavigationAdapter adapter;

    public MainNavigationListener(MainNavigationAdapter mainNavigationAdapter) {
        this.adapter = mainNavigationAdapter;
    }

    /**
     * a returns the adapter's boolean as is, so the adapter decides whether the selection is
     * accepted, while b forwards a reselection and returns nothing.
     */
    @Override
    public boolean a(MenuItem menuItem) {
        return MainNavigationAdapter.onNavigationItemSelected(this.adapter, menuItem);
    }

    @Override
    public void b(MenuItem menuItem) {
        MainNavigationAdapter.onNavigationItemReselected(this.adapter, menuItem);
    }
}
