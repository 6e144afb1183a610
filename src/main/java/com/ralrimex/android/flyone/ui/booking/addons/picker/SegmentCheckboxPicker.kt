/*
 * Shows a picker for a single SSR in which each passenger, except those of type "INF", gets one
 * checkbox per flight segment of every journey, grouped under a per-journey indicator. newInstance
 * stores the SSR, sub-group and optional callback in fields. init then builds a header, the
 * segment header row and the passenger rows, and loads the footer icon. Each checkbox toggle
 * writes the selection into PickerViewModel and then recomputes every indicator and the footer
 * total from the view model. The callback fires both after a clear and on dismiss.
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
class SegmentCheckboxPicker : Hilt_SegmentCheckboxPicker<AddonPickerLayoutBinding>() {

    companion object {
        const val TAG = "SegmentCheckboxPicker"

        /**
         * A null callback is skipped, which leaves the field at its default of null.
         */
        fun newInstance(
            ssr: SSR?,
            subGroup: SSRSubGroup?,
            callback: (() -> Unit)?
        ): SegmentCheckboxPicker {
            val picker = SegmentCheckboxPicker()
            picker.ssr = ssr
            picker.subGroup = subGroup
            callback?.let {
                picker.callback = it
            }
            return picker
        }
    }

    private var ssr: SSR? = null
    private var subGroup: SSRSubGroup? = null
    /**
     * Holds one indicator per passenger per journey, and updatePassengerIndicators rewrites all of
     * them after any change.
     */
    private val indicators = mutableListOf<PickerCellIndicator>()
    /**
     * The same passenger row is appended once for each journey it covers, so one row can occur
     * here several times.
     */
    private val checkBoxRows = mutableListOf<PickerRowCheckbox>()
    private var callback: (() -> Unit)? = null

    private val pickerViewModel: PickerViewModel by viewModels()

    /**
     * addRows ends by computing indicators and the total, so the footer price is set before the
     * icon loads. RoundedCorners(100) uses a 100-pixel corner radius.
     */
    override fun init() {
        showClearButton()
        addHeader(binding)
        addRows(binding)
        Glide.with(binding.root.context)
            .load(subGroup?.image)
            .fitCenter()
            .apply(RequestOptions.bitmapTransform(RoundedCorners(100)))
            .into(binding.footer.addonPickerFooterTotalIcon)
    }

    /**
     * Sticky checkboxes keep their state and every other checkbox is unchecked. The callback then
     * lets the caller react to the cleared selection.
     */
    override fun onClearButtonClicked() {
        checkBoxRows.forEach { row ->
            row.checkboxList.forEach { checkbox ->
                if (!checkbox.isSticky()) {
                    checkbox.isChecked(false)
                }
            }
        }
        callback?.invoke()
    }

    /**
     * The callback also runs here, so clearing and then dismissing invokes it twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    private fun addHeader(binding: AddonPickerLayoutBinding) {
        AddonPickerHeaderBinding.inflate(
            LayoutInflater.from(context),
            binding.addonPickerHeaderContainer,
            false
        ).apply {
            addonPickerHeaderPrice.text =
                context?.getString(R.string.price, ssr?.references?.firstOrNull()?.price?.displayPrice() ?: "")
            addonPickerHeaderPrice.hide()
            addonPickerHeaderDescription.text = subGroup?.description
            binding.addonPickerHeaderContainer.addView(root)
        }
    }

    private fun addRows(binding: AddonPickerLayoutBinding) {
        // Add header row for all segments in the trip
        PickerRowHeader(requireContext()).apply {
            // Both journey arguments receive the same list, and the SSR references are passed as
            // well.
            initForSegments(
                pickerViewModel.getJourneys(),
                pickerViewModel.getJourneys(),
                ssr?.references,
            )
            binding.addonPickerContainer.addView(this)
        }

        // Add one row per each non-infant passenger
        // Passengers are added to each segment in all trips in the group
        pickerViewModel.getPassengers()
            .filter { it.paxType != "INF" }
            .forEach { passenger ->
                val paxNum = passenger.passengerNumber
                // The display name is resolved against the full passenger list, infants included.
                val checkboxRow = PickerRowCheckbox(requireContext())
                checkboxRow.setPassengerInfo(
                    name = passenger.nameOrType(
                        context, pickerViewModel.getPassengers()
                    )
                )
                // With two journeys of 2 and 1 segments, each passenger row gets 2 indicators and
                // 3 checkboxes.
                pickerViewModel.getJourneys().forEachIndexed { index, journey ->
                    // Add indicator for each journey the passenger flies
                    val isFirstJourney: Boolean = index > 0
                    // The indicator starts with empty text and is filled by
                    // updatePassengerIndicators. passengerNumber must be non-null here, because
                    // the !! operator throws otherwise.
                    val indicator = checkboxRow.addCellIndicator(
                        "",
                        paxNum!!,
                        null,
                        null,
                        isFirstJourney,
                        journey.segments.map { it.reference },
                    )
                    indicators.add(indicator)
                    // Add SSR checkbox per each segment in the group
                    // SSR is added once per each segment in a trip for each passenger
                    journey.segments.forEach { segment ->
                        checkboxRow.addCellCheckbox(
                            isChecked = pickerViewModel.isSelected(
                                group,
                                paxNum,
                                null,
                                segment.reference
                            ),
                            isSticky = pickerViewModel.isSticky(
                                group,
                                paxNum,
                                null,
                                segment.reference
                            ),
                            paxNum = paxNum,
                            reference = segment.reference,
                        ) { checked ->
                            pickerViewModel.selectAddon(
                                group,
                                paxNum ?: 0,
                                null,
                                segment.reference,
                                if (checked) 1 else 0
                            )
                            // The selection is stored as quantity 1 or 0 for this passenger and
                            // segment before both refreshes read it back from the view model.
                            updatePassengerIndicators()
                            updateTotalPrice()
                        }
                    }
                    checkBoxRows.add(checkboxRow)
                }
                binding.addonPickerContainer.addView(checkboxRow)
            }
        // Runs once after all rows exist, so the indicators and total reflect any preselected
        // checkboxes before the first toggle.
        updatePassengerIndicators()
        updateTotalPrice()
    }

    /**
     * When ssr is null this falls back to an empty string, and that empty value is then used for
     * all selection and price lookups.
     */
    private val group: String
        get() = this.ssr?.group ?: ""

    /**
     * Each indicator's text is computed from its passenger number and the segment references of
     * its own journey. The journey and segment arguments are left null.
     */
    private fun updatePassengerIndicators() {
        indicators.forEach { indicator ->
            indicator.updateIndicator(
                text = pickerViewModel.getNumberedPassengerIndicatorText(
                    subGroup = subGroup?.code ?: "",
                    paxCount = indicator.paxNum,
                    journeyRef = null,
                    segRef = null,
                    journeySegRefs = indicator.segmentReferences
                )
            )
        }
    }

    /**
     * The total covers the whole SSR group, and the currency is put in front of the price with a
     * single space.
     */
    private fun updateTotalPrice() {
        val totalPrice = pickerViewModel.getTotalPrice(group)
        binding.footer.addonPickerFooterTotalPrice.text =
            "${pickerViewModel.getCurrency()} ${totalPrice.displayPrice()}"
    }

    private fun updatePickerTitle() {
        // Returns without changing the title when the SSR has no code or the view model has no
        // name for that code.
        val ssrCode = ssr?.code ?: return
        val ssrName = pickerViewModel.getSSRName(ssrCode) ?: return
        updateTitle(title = ssrName)
    }

    /**
     * Falls back to an empty title when there is no sub-group.
     */
    override val titleText: String get() = subGroup?.title ?: ""

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddonPickerLayoutBinding {
        // The layout is inflated without attaching it to the container.
        return AddonPickerLayoutBinding.inflate(inflater, container, false)
    }
}
