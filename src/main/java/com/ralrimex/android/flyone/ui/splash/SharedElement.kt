package com.ralrimex.android.flyone.ui.splash

import android.view.View

/** A view that the splash screen hands on to the main screen under a transition name. */
data class SharedElement(val view: View, val name: String)
