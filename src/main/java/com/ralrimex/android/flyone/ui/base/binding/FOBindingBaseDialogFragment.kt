/*
 * Base for dialog fragments that own a view binding: subclasses inflate it in setupViewBinding and
 * set up their views in init, which runs after the view is created.
 */
package com.ralrimex.android.flyone.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.AnalyticsDialogFragment

/**
 * Base dialog fragment whose binding is valid only between onCreateView and onDestroyView.
 */
abstract class FOBindingBaseDialogFragment<ViewBindingType : ViewBinding> : AnalyticsDialogFragment() {
    abstract fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingType
    abstract fun init()

    private var _binding: ViewBindingType? = null
    /**
     * Throws IllegalStateException outside the view's lifetime.
     */
    val binding: ViewBindingType
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = setupViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed views once this
        // fragment's view is gone.
        _binding = null
        super.onDestroyView()
    }
}
