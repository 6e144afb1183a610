/*
 * A dialog picker that lets the user tick one add-on per passenger per journey and shows the
 * running total in a footer. newInstance stores the SSR, its subgroup and a callback on the new
 * picker, and init then builds the header, the journey header and one checkbox row per non-infant
 * passenger from PickerViewModel data. Each tick writes the selection to the view model, then
 * refreshes every passenger indicator and the footer price. The callback runs after the clear
 * button and on every dismissal.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.AddonPickerHeaderBinding
import com.ralrimex.android.flyone.databinding.AddonPickerLayoutBinding
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerCellIndicator
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerRowCheckbox
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerRowHeader
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.nameOrType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JourneyCheckboxPicker : Hilt_JourneyCheckboxPicker<AddonPickerLayoutBinding>() {

    companion object {
        val TAG = JourneyCheckboxPicker::class.java.simpleName

        /**
         * The values are set directly on the instance rather than passed as arguments, so they are
         * only present on a picker built through this function. A null callback leaves the field
         * null, so clearing and dismissing notify no one.
         */
        fun newInstance(ssr: SSR?, group: SSRSubGroup?, callback: (() -> Unit)?): JourneyCheckboxPicker {
            val picker = JourneyCheckboxPicker()
            picker.ssr = ssr
            picker.subGroup = group
            callback?.let {
                picker.callback = it
            }

            return picker
        }
    }

    private val pickerViewModel: PickerViewModel by viewModels()
    /**
     * Holds one indicator per passenger per journey, and all of them are refreshed together after
     * any checkbox change.
     */
    private val indicators = mutableListOf<PickerCellIndicator>()
    /**
     * Holds the rows whose checkboxes onClearButtonClicked walks through.
     */
    private val checkBoxRows = mutableListOf<PickerRowCheckbox>()
    private var callback: (() -> Unit)? = null

    private var ssr: SSR? = null
    private var subGroup: SSRSubGroup? = null

    /**
     * Falls back to an empty title when no subgroup was supplied.
     */
    override val titleText: String get() = subGroup?.title ?: ""

    /**
     * Rows read ssr and the view model, so ssr must already be set when the base class calls this.
     */
    override fun init() {
        showClearButton()
        addHeader(binding)
        addRows(binding)

        // Loads the subgroup image into the footer icon with a 100 px corner radius. A missing
        // subgroup passes a null source to Glide.
        Glide.with(binding.root.context)
                .load(this.subGroup?.image)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(100)))
                .into(binding.footer.addonPickerFooterTotalIcon)

        // accessing the delegate makes sure the view model is created
        pickerViewModel
    }

    /**
     * Unticks every checkbox except sticky ones, which keep their state, then notifies the caller.
     */
    override fun onClearButtonClicked() {
        checkBoxRows.forEach { row ->
            row.checkboxList.forEach { checkBox ->
                //if the checkbox is sticky, don't modify it!
                if(!checkBox.isSticky()) {
                    checkBox.isChecked(false)
                }
            }
        }

        callback?.let {
            it()
        }
    }

    /**
     * Notifies the caller on every dismissal, whether or not any selection changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.let {
            it()
        }
    }

    private fun addHeader(binding: AddonPickerLayoutBinding) {
        val container = binding.addonPickerHeaderContainer
        val headerBinding = AddonPickerHeaderBinding.inflate(LayoutInflater.from(context), container, false)

        headerBinding.addonPickerHeaderPrice.apply {
            // Uses the first reference's price, or an empty string when there are no references.
            // The view is then hidden, so the text is set but never shown here.
            text = this@JourneyCheckboxPicker.context?.getString(R.string.price, ssr?.references?.firstOrNull()?.price?.displayPrice() ?: "")
            hide()
        }
        container.addView(headerBinding.root)
    }

    private fun addRows(binding: AddonPickerLayoutBinding) {
        val container = binding.addonPickerContainer
        // Lays out the journey columns that each passenger row's checkboxes line up under.
        val journeyHeader = PickerRowHeader(requireContext()).apply {
            initForJourneys(pickerViewModel.getJourneys(), ssr?.references)
        }
        container.addView(journeyHeader)

        // Infants get no row, so they can never be given this add-on here.
        pickerViewModel.getPassengers().filter {
            it.paxType != "INF"
        }.forEach { passenger ->
            val paxNum = passenger.passengerNumber
            val passengerRow = PickerRowCheckbox(requireContext()).apply {
                setPassengerInfo(passenger.nameOrType(this@JourneyCheckboxPicker.context, pickerViewModel.getPassengers()))

                // Each journey gets one indicator and one checkbox. A selection is keyed by SSR
                // group, passenger number (0 when missing), journey reference and the journey's
                // first segment. A tick writes quantity 1 and an untick writes 0, after which the
                // indicators and total are refreshed.
                pickerViewModel.getJourneys().forEachIndexed { i, j ->
                    val indicator = addCellIndicator("", passenger.passengerNumber!!, j.reference, null, i > 0, null)
                    indicators.add(indicator)
                    addCellCheckbox(
                            isChecked = pickerViewModel.isSelected(group, paxNum ?: 0, j.reference, j.segments.first().reference),
                            isSticky = pickerViewModel.isSticky(group, paxNum ?: 0, j.reference, j.segments.first().reference),
                            paxNum = paxNum ?: 0,
                            reference = j.reference,
                            callback = { isChecked ->
                                pickerViewModel.selectAddon(group, paxNum ?: 0, j.reference, j.segments.first().reference, if (isChecked) 1 else 0, ssr?.code)
                                updatePassengerIndicators()
                                updateTotalPrice()
                            }
                    )
                    checkBoxRows.add(this)
                }
            }

            container.addView(passengerRow)
        }

        // Shows the indicators and total for selections already held by the view model before any
        // box changes.
        updatePassengerIndicators()
        updateTotalPrice()
    }

    /**
     * Yields an empty string when no SSR is set, and that value is used both for selection keys
     * and for the total.
     */
    private val group: String
        get() = ssr?.group ?: ""

    /**
     * Text is looked up by subgroup code, passenger and journey. The segment and the remaining
     * argument are passed as null.
     */
    private fun updatePassengerIndicators() {
        val subgroupCode = subGroup?.code ?: ""
        indicators.forEach { indicator ->
            indicator.updateIndicator(pickerViewModel.getNumberedPassengerIndicatorText(subgroupCode, indicator.paxNum, null, indicator.journeyReference, null))
        }
    }

    /**
     * Changes the title only when the view model returns a name for the SSR code.
     */
    private fun updatePickerTitle() {
        ssr?.code?.let { code ->
            pickerViewModel.getSSRName(code)?.let { name ->
                updateTitle(name)
            }
        }
    }

    /**
     * Footer shows the currency, a space, then the formatted total for this SSR group.
     */
    private fun updateTotalPrice() {
        val price = pickerViewModel.getTotalPrice(group)
        binding.footer.addonPickerFooterTotalPrice.text = "${pickerViewModel.getCurrency()} ${price.displayPrice()}"
    }

    /**
     * Inflates without attaching, leaving attachment to the caller.
     */
    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): AddonPickerLayoutBinding {
        return AddonPickerLayoutBinding.inflate(inflater, container, false)
    }

}
