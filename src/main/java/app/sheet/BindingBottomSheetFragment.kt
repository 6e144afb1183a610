/*
 * Base for bottom-sheet dialog fragments that hold a subclass-built view binding plus a shared
 * title bar binding bound to the same root view. onCreateView asks setupViewBinding for the
 * binding and binds the title bar from its root. onViewCreated then wires the title bar buttons to
 * the dismiss, clear and done hooks, sets titleText, posts a sizing task, observes the view
 * lifecycle and finally calls init. onDestroyView and the ON_DESTROY event null the bindings, so
 * binding and headerBinding throw outside the view's lifetime.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.IncludeDialogTitlebarBsBinding

abstract class BindingBottomSheetFragment<ViewBindingType : ViewBinding> :
    BottomSheetDialogFragment(),
    LifecycleEventObserver {

    /**
     * Set in onCreateView and nulled by clearViewBinding or on ON_DESTROY; read through binding.
     */
    private var _binding: ViewBindingType? = null

    private var _headerBinding: IncludeDialogTitlebarBsBinding? = null

    /**
     * Throws instead of returning null, so any use before onCreateView or after onDestroyView
     * fails at once.
     */
    val binding: ViewBindingType
        get() = _binding
            ?: throw IllegalStateException(
                "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()",
            )

    val headerBinding: IncludeDialogTitlebarBsBinding
        get() = _headerBinding
            ?: throw IllegalStateException(
                "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()",
            )

    abstract val titleText: String

    /**
     * Removal and add share one transaction, so this method leaves only the new fragment under
     * "tma.dialog". commitAllowingStateLoss also commits after state is saved, but then the change
     * can be lost if state is restored.
     */
    fun showTmaDialog(fm: FragmentManager) {
        fm.beginTransaction().run {
            // Drops a dialog already registered under the same tag before adding this one
            val previousDialog = fm.findFragmentByTag("tma.dialog")
            previousDialog?.let { remove(it) }

            add(
                this@BindingBottomSheetFragment,
                "tma.dialog",
            )

            commitAllowingStateLoss()
        }
    }

    open fun dismissDialogFragment() {
        dialog?.let {
            // Dismisses only when the dialog is showing and the host activity is attached and not
            // finishing; otherwise the call does nothing.
            if (it.isShowing && activity != null && !requireActivity().isFinishing) {
                dismiss()
            }
        }
    }

    fun updateTitle(title: String) {
        // Needs a live view, since headerBinding throws otherwise.
        headerBinding.titlebarBsTitle.text = title
    }

    fun showClearButton(visible: Boolean = true) {
        headerBinding.titlebarBsTxtbtnLeft.isVisible = visible
    }

    abstract fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBindingType

    abstract fun init()

    /**
     * Falls back to viewLifecycleOwner, which is still available when onDestroyView calls this
     * before super.
     */
    fun clearViewBinding(lifecycleOwner: LifecycleOwner? = null) {
        _binding = null
        _headerBinding = null
        (lifecycleOwner ?: viewLifecycleOwner).lifecycle.removeObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = setupViewBinding(inflater, container)
        // Binds against the subclass's root, so every subclass layout must contain the title bar
        // views or bind throws.
        _headerBinding = IncludeDialogTitlebarBsBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(headerBinding) {
            titlebarBsBtnLeft.setOnClickListener { dismissDialogFragment() }
            titlebarBsTxtbtnLeft.setOnClickListener { onClearButtonClicked() }

            titlebarBsTitle.text = titleText
            titlebarBsBtnRight.setOnClickListener { onDoneButtonClick() }
        }

        // Posts to the dialog's decor view, so sizing runs on a later pass of the UI thread, not
        // during this call.
        fixPeekHeight()
        super.onViewCreated(view, savedInstanceState)

        // Observing the view lifecycle lets ON_DESTROY clear the binding even if onDestroyView is
        // not reached first.
        viewLifecycleOwner.lifecycle.addObserver(this)

        // Runs last, when both bindings, the listeners and the title are ready.
        init()
    }

    override fun onDestroyView() {
        clearViewBinding()
        super.onDestroyView()
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Only ON_DESTROY acts; the observer removes itself so it stays registered for at most one
        // view lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            _binding = null
            source.lifecycle.removeObserver(this)
        }
    }

    open fun onClearButtonClicked() {
        /*Do nothing*/
    }

    open fun onDoneButtonClick() {
        dismissDialogFragment()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            theme,
        )

    /**
     * Does nothing while no dialog or window exists yet.
     */
    fun fixPeekHeight() {
        dialog?.window?.decorView?.post(SheetSizer(this, 1))
    }

    fun setFullSize() {
        dialog?.window?.decorView?.post(SheetSizer(this, 0))
    }

    companion object {
        private const val TAG: String = "BindingFragment"
    }
}
