package com.ralrimex.android.tmaclient.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.IncludeDialogTitlebarBsBinding

/**
 * Base for bottom sheets with a shared title bar. Subclasses supply the layout through
 * setupViewBinding, the title through titleText and setup through init, and must not override
 * onCreateView.
 */
abstract class BaseBottomSheet<ViewBindingType : ViewBinding> : BottomSheetDialogFragment(),
    LifecycleEventObserver {

    companion object {
        private const val TAG = "BindingFragment"
    }

    /**
     * ViewBinding object.
     */
    private var _binding: ViewBindingType? = null
    private var _headerBinding: IncludeDialogTitlebarBsBinding? = null

    /**
     * Property to return null-safe binding.
     */
    val binding: ViewBindingType
        get() = _binding ?: throw IllegalStateException("Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")
    val headerBinding: IncludeDialogTitlebarBsBinding
        get() = _headerBinding ?: throw IllegalStateException("Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")

    abstract val titleText: String
    /**
     * Also passed to the dialog built in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Expand the view to full sized.
     */
    fun setFullSize() {
        // Posted so it runs after the dialog is laid out and the sheet view exists. If the sheet
        // is absent, nothing happens.
        dialog?.window?.decorView?.post {
            val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@post
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Show or hide the clear button.
     */
    fun showClearButton(show: Boolean = true) {
        // Passing false uses GONE, so the hidden button takes no space.
        headerBinding.titlebarBsTxtbtnLeft.visibility = if (show.not()) View.GONE else View.VISIBLE
    }

    /**
     * Fix peek height with full size.
     */
    fun fixPeekHeight() {
        // Runs after layout, so the peek height equals the measured sheet height and the sheet
        // opens fully visible.
        dialog?.window?.decorView?.post {
            val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@post
            BottomSheetBehavior.from(bottomSheet).peekHeight = bottomSheet.height
        }
    }

    /**
     * Clear the binding and stop observing the lifecycle.
     */
    fun clearViewBinding(owner: LifecycleOwner? = null) {
        _binding = null
        _headerBinding = null
        // Remove this observer from the given owner's lifecycle, or from viewLifecycleOwner when none is given.
        val viewLifecycleOwnerFromParam = owner ?: viewLifecycleOwner
        viewLifecycleOwnerFromParam.lifecycle.removeObserver(this)
    }

    /**
     * Create a custom dialog instead of using the default styled dialog.
     * In this custom dialog, define custom layouts and settings.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    /**
     * Called when the clear button in the header is clicked.
     */
    open fun onClearButtonClicked() {}

    /**
     * Most of fragments will follow the same template in [onCreateView] method.
     * To reduce boilerplate code, we can simply do it here.
     */
    abstract fun setupViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBindingType

    /**
     * Initialize your code here and do not override [onCreateView] method anymore.
     */
    abstract fun init()
    /**
     * Inflate the view through [setupViewBinding] and bind the common header.
     *
     * Implement [setupViewBinding] method in sub-class and do not override [onCreateView] method anymore.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = setupViewBinding(inflater, container)
        // The header is bound from the subclass's root, so that layout must contain the title bar
        // views or bind fails.
        _headerBinding = IncludeDialogTitlebarBsBinding.bind(binding.root)
        return binding.root
    }

    /**
     * Remove a lifecycleOwner from observing the lifecycle.
     */
    override fun onDestroyView() {
        clearViewBinding()
        super.onDestroyView()
    }

    /**
     * Override the onDoneButtonClick of dialog.
     * You can call the {@link android.content.DialogInterface#dismiss() dismiss()} method
     * if you like using DialogFragment.
     * (You can do any thing else you want in onDoneButtonClick).
     */
    open fun onDoneButtonClick() {
        dismissDialogFragment()
    }

    /**
     * Set binding=null to prevent memory-leak of holding view in ram.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            _binding = null
            source.lifecycle.removeObserver(this)
        }
    }

    /**
     * Initialize your code here and do not override [onViewCreated] method anymore.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headerBinding.titlebarBsBtnLeft.setOnClickListener { dismissDialogFragment() }
        headerBinding.titlebarBsTxtbtnLeft.setOnClickListener { onClearButtonClicked() }
        headerBinding.titlebarBsTitle.text = titleText
        headerBinding.titlebarBsBtnRight.setOnClickListener { onDoneButtonClick() }
        fixPeekHeight()
        super.onViewCreated(view, savedInstanceState)
        // Observes only the view lifecycle. On its ON_DESTROY the binding is dropped and the
        // observer removes itself.
        viewLifecycleOwner.lifecycle.addObserver(this)
        init()
    }

    /**
     * Only one dialog uses this tag. Any previous one is removed in the same transaction.
     */
    fun showTmaDialog(fm: FragmentManager) {
        fm.beginTransaction()
            .also {  ft ->
                val prev = fm.findFragmentByTag("tma.dialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.add(this, "tma.dialog")
            }
            .commitAllowingStateLoss()
    }

    /**
     * Dismiss a dialogFragment to go back the previous one if any.
     */
    open fun dismissDialogFragment() {
        // Dismisses only a showing dialog whose activity is present and not finishing. The null
        // check comes first, so requireActivity cannot throw here.
        if (dialog != null && this.dialog!!.isShowing && activity != null && !requireActivity().isFinishing) {
            dismiss()
        }
    }
    fun updateTitle(s: String) {
        headerBinding.titlebarBsTitle.text = s
    }
}
