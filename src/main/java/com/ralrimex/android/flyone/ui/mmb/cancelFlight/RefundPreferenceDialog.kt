/*
 * Shows a dialog where the user picks where a cancelled flight's refund goes, either
 * RefundOptions.Account or RefundOptions.Card. The caller builds it with newInstance, passing a
 * listener and the current choice. onViewCreated sets up the header, checks the radio button for
 * that choice and then starts watching the radio group. The first change in the group reports the
 * new option to the listener and closes the dialog, so each opening yields at most one pick.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.RefundPreferenceDialogBinding
import com.ralrimex.android.flyone.ui.trips.setOnClickAction

/**
 * Listener and selection are kept only in fields, never in arguments. An instance not built
 * through newInstance (one the system recreates) has no listener to report a pick to, so it closes.
 */
class RefundPreferenceDialog : AnalyticsDialogFragment() {

    companion object {
        const val TAG = "Refund Preference Dialog"

        @JvmStatic
        fun newInstance(listener: RefundPreferenceListener, prevSelection: RefundOptions): RefundPreferenceDialog {
            return RefundPreferenceDialog().apply {
                this.listener = listener
                this.selection = prevSelection
            }
        }
    }

    private lateinit var binding: RefundPreferenceDialogBinding

    private var listener: RefundPreferenceListener? = null
    /**
     * Default used only when newInstance is bypassed, and in that case the dialog closes before
     * this value is read.
     */
    private var selection: RefundOptions = RefundOptions.Account

    override fun size(): DialogSize {
        return DialogSize.DYNAMIC
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefundPreferenceDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exits before any control is wired, so an instance with no listener never shows a working
        // choice.
        if (listener == null) return dismiss()
        binding.include.dialogLeftControl.visibility = View.INVISIBLE
        binding.include.dialogTitle.setText(getString(R.string.refund_preference))
        binding.include.dialogImgbtnRight.setImageResource(R.drawable.ic_cancel_blue)
        // Closing here reports nothing, so the caller keeps its previous selection.
        binding.include.dialogRightControl.setOnClickAction {
            dismiss()
        }
        // The preset is checked before the listener below is attached, so restoring the earlier
        // choice does not report it and close the dialog at once.
        when (selection) {
            RefundOptions.Account -> {
                binding.radioButtonFlyoneAcc.isChecked = true
                binding.bankCard.isChecked = false
            }
            RefundOptions.Card -> {
                binding.radioButtonFlyoneAcc.isChecked = false
                binding.bankCard.isChecked = true
            }
        }
        // RadioGroup fires this only when the checked button changes, so tapping the option that
        // is already checked does nothing and the dialog stays open until the close control is
        // used.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button_flyone_acc -> {
                    listener?.onOptionSelected(RefundOptions.Account)
                    dismiss()
                }
                R.id.bank_card -> {
                    listener?.onOptionSelected(RefundOptions.Card)
                    dismiss()
                }
            }
        }
    }
}
