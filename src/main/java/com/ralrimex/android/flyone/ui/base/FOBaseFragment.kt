/*
 * Base for Hilt-injected fragments. onViewCreated only delegates to the superclass.
 */
package com.ralrimex.android.flyone.ui.base

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class FOBaseFragment : Hilt_FOBaseFragment() {
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
