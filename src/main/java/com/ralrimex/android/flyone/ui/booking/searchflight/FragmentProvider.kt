/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
