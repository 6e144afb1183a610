package com.ralrimex.android.flyone.ui.trips

import android.view.View

/** Runs [action] on each click of this view, for the booking cards' and dialogs' buttons. */
fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }
