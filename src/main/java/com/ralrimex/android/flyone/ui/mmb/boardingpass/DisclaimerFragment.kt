/*
 * Shows a full-size dialog with the boarding pass disclaimer, with the gate close time in minutes
 * inserted into its text. newInstance stores that time in the arguments and gateCloseTime reads it
 * back. onCreateView inflates the binding, which onViewCreated then fills with the header and
 * text.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentDisclaimerBinding
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize

class DisclaimerFragment : AnalyticsDialogFragment() {

    override fun size(): DialogSize {
        return DialogSize.FULL
    }

    companion object {
        val TAG = "DISCLAIMER_FRAGMENT"
        private const val key_gate_close_time = "key_gate_close_time"

        /**
         * gateCloseTime is kept in the fragment arguments, so a fragment recreated by the system
         * shows the same value.
         */
        @JvmStatic
        fun newInstance(gateCloseTime: Int): DisclaimerFragment {
            val fragment = DisclaimerFragment()
            fragment.arguments = bundleOf(key_gate_close_time to gateCloseTime)
            return fragment
        }
    }

    /**
     * Default value 30, used whenever newInstance has not set it.
     */
    val gateCloseTime: Int
        get() = arguments?.getInt(key_gate_close_time, 30) ?: 30

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDisclaimerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDisclaimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.include.dialogTitle.text = getString(R.string.important)
        // The header shows only the left control, as a back arrow tinted with colorPrimary, and
        // tapping it dismisses the dialog.
        binding.include.dialogRightControl.visibility = View.GONE
        binding.include.dialogLeftControl.visibility = View.VISIBLE
        binding.include.dialogImgbtnLeft.setImageResource(R.drawable.ic_arrow_back)
        binding.include.dialogImgbtnLeft.setColorFilter(
            resources.getColor(
                com.ralrimex.android.flyone.R.color.colorPrimary,
                null
            )
        )
        binding.include.dialogLeftControl.setOnClickListener {
            dismiss()
        }

        // gateCloseTime is turned into a string before formatting, so the placeholder receives
        // text. For example, newInstance(45) shows "45", while a fragment created without
        // newInstance shows "30".
        binding.importantDisclaimer.text = getString(R.string.disclaimer_text, gateCloseTime.toString())
    }

}
