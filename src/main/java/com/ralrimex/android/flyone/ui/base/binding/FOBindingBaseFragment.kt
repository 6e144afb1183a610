/*
 * A base fragment that gets a view binding from the subclass in onCreateView and returns its root.
 * It calls init once the view exists. It also observes the view lifecycle, so the binding is
 * cleared on that lifecycle's ON_DESTROY as well as in onDestroyView. Reading binding outside that
 * window throws IllegalStateException.
 */
package com.ralrimex.android.flyone.ui.base.binding

import app.dialog.AnalyticsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

abstract class FOBindingBaseFragment<ViewBindingType : ViewBinding> : AnalyticsFragment(),
    LifecycleObserver {

    abstract fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingType
    abstract fun init()

    private var _binding: ViewBindingType? = null
    val binding: ViewBindingType
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    /**
     * This runs on the view lifecycle's destroy event and removes the observer, so each view
     * registration lasts only as long as that view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearViewBinding() {
        _binding = null
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = setupViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering on the view lifecycle, not the fragment's, gives each recreated view its own
        // registration.
        viewLifecycleOwner.lifecycle.addObserver(this)
        // init runs after binding is set and the observer is added.
        init()
    }

    companion object {
        private const val TAG = "BindingFragment"
    }
}
