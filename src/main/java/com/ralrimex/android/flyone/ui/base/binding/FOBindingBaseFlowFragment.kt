package com.ralrimex.android.flyone.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralrimex.android.flyone.ui.booking.BaseFlowFragment

/**
 * A step of a flow (booking, check-in, extras, change, cancel, name change, pending payment) with
 * a view binding: as FOBindingBaseFragment, the binding is valid only between onCreateView and
 * onDestroyView; BaseFlowFragment adds the flow's bar and progress view.
 */
abstract class FOBindingBaseFlowFragment<ViewBindingType : ViewBinding> : BaseFlowFragment() {

    abstract fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingType
    abstract fun init()

    private var _binding: ViewBindingType? = null
    val binding: ViewBindingType
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = setupViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flow bar is set up first, then the step's own views.
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
