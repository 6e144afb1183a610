/*
 * Returns the fragment it was built with, every time it is invoked.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
