package com.ralrimex.android.flyone.ui.mmb.boardingpass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

        /**
         * gateCloseTime is set on the field, not in the fragment arguments, so a fragment
         * recreated by the system shows the default value.
         */
        @JvmStatic
        fun newInstance(gateCloseTime: Int): DisclaimerFragment {
            val fragment = DisclaimerFragment()
            fragment.gateCloseTime = gateCloseTime
            return fragment
        }
    }

    /**
     * Default value, used whenever newInstance has not set it.
     */
    var gateCloseTime: Int = 30

    /**
     * Valid only from onCreateView onwards; reading it earlier throws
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

        // The disclaimer string takes the gate-closing time as a text argument.
        binding.importantDisclaimer.text = getString(R.string.disclaimer_text, gateCloseTime.toString())
    }

}
