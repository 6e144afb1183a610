/*
 * Runs the check-in step that shows the prohibited-items page in a WebView and enables Next only
 * once the user ticks the acceptance box. init sets up the header bar and loads the page with
 * JavaScript on. The checkbox row is made visible in onPageFinished, so it appears only after
 * loading completes. Each tap toggles the box and pushes its state to the activity-scoped
 * SharedViewModel.onNextButtonEnabled. The click handler reads sharedViewModel only when tapped,
 * so onViewCreated must have assigned it by then. scrollWebview lets the host scroll down to the
 * box and, if asked, mark it in red.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingFragmentCheckinSummaryBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.main.SharedViewModel

class CheckinSummaryFragment() :
    FOBindingBaseFlowFragment<BookingFragmentCheckinSummaryBinding>() {
    companion object {
        fun newInstance() = CheckinSummaryFragment()
    }

    /**
     * These two overrides tell the flow base class that this screen sits at the CONFIRM_PAYMENT
     * state of the CHECKIN flow.
     */
    override fun bookingState() = BookingState.CONFIRM_PAYMENT
    override fun flow() = TMAFlowType.CHECKIN

    private lateinit var sharedViewModel: SharedViewModel

    override fun init() {
        binding.include.dialogTitle.text = getString(R.string.prohibited_items)
        binding.include.dialogRightControl.visibility = View.GONE
        binding.include.dialogImgbtnLeft.setImageResource(R.drawable.ic_arrow_back)
        binding.include.dialogImgbtnLeft.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        binding.include.dialogLeftControl.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.include.dialogLeftControl.visibility = View.VISIBLE
        binding.webContent.settings.javaScriptEnabled = true
        binding.webContent.webChromeClient = WebChromeClient()
        // onPageFinished can run more than once for one load, for example on redirects. Setting
        // VISIBLE again each time does no harm.
        binding.webContent.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.conditionsCheckbox.visibility = View.VISIBLE
            }
        }
        binding.webContent.loadUrl(getString(R.string.prohibited_items_url))

        // The whole row toggles the box. Resetting the button drawable here replaces the
        // highlighted unchecked drawable that scrollWebview may have applied.
        binding.conditionsCheckbox.setOnClickListener {
            binding.conditionsCheckboxCheck.isChecked = !binding.conditionsCheckboxCheck.isChecked
            binding.conditionsCheckboxCheck.setButtonDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.checkbox_fare_selection))
            sharedViewModel.onNextButtonEnabled.value = binding.conditionsCheckboxCheck.isChecked
        }
    }

    fun scrollWebview(highlight: Boolean) {
        // Scrolling by the WebView's full height moves the content below it, including the
        // checkbox row, into view.
        binding.scrollview.smoothScrollBy(0, binding.webContent.height)

        if (highlight) {
            binding.conditionsText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
            binding.conditionsCheckboxCheck.setButtonDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_fare_unchecked_highlighted))
        }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookingFragmentCheckinSummaryBinding {
        return BookingFragmentCheckinSummaryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the activity means this fragment and the activity share one
        // onNextButtonEnabled value.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }
}
