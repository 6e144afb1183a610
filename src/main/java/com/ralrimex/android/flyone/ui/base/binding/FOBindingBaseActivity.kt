/*
 * A base activity that gets a view binding from the subclass in onCreate, sets its root as the
 * content view, calls init and then clears the binding in onDestroy. Reading binding before
 * onCreate assigns it, or after onDestroy clears it, throws IllegalStateException.
 */
package com.ralrimex.android.flyone.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity

abstract class FOBindingBaseActivity<ViewBindingType : ViewBinding> : FOBaseActivity() {
    abstract fun setupViewBinding(inflater: LayoutInflater): ViewBindingType
    abstract fun init(savedInstanceState: Bundle?)

    private var _binding: ViewBindingType? = null
    val binding: ViewBindingType
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    private fun clearViewBinding() {
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView and init, since both read binding.
        _binding = setupViewBinding(layoutInflater)
        setContentView(binding.root)
        init(savedInstanceState)
    }

    override fun onDestroy() {
        clearViewBinding()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "BindingActivity"
    }
}
