/*
 * Routes bottom navigation events for one MainActivity to its static handlers, so a single object
 * can serve as both the selected and the reselected listener. The selection handler's boolean
 * result is returned unchanged.
 */
package com.ralrimex.android.flyone.ui.main;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class MainActivityMenuListener implements NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
    public final MainActivity activity;

    public MainActivityMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return MainActivity.onNavigationItemSelected(this.activity, menuItem);
    }

    @Override
    public final void onNavigationItemReselected(MenuItem menuItem) {
        MainActivity.onNavigationItemReselected(this.activity, menuItem);
    }
}
