/*
 * Shows the meal add-ons as a row of tabs above a details section and a grid of checkboxes, one
 * row per non-infant passenger and one cell per segment of each journey where the tab's meal is
 * available. Choosing a tab marks it selected, loads its description and image, and rebuilds the
 * passenger rows. Ticking a cell records the choice through PickerViewModel and refreshes the
 * passenger indicators and the footer total. The tabSwitch flag keeps those record calls from
 * firing while a tab change is setting cell states. The caller's callback runs after Clear and on
 * every dismiss.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRReference
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.AddonPickerLayoutBinding
import com.ralrimex.android.flyone.databinding.IncludedMealDetailsBinding
import com.ralrimex.android.flyone.model.SsrUiModel
import com.ralrimex.android.flyone.ui.booking.addons.adapter.TabsPickerAdapter
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerCellCheckbox
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerCellIndicator
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerRowCheckbox
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerRowHeader
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.nameOrType
import com.ralrimex.android.flyone.utils.show
import app.agent.AgentTracker
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@AndroidEntryPoint
class MealsPicker : Hilt_MealsPicker<AddonPickerLayoutBinding>() {

  companion object {
    const val TAG = "MealsPicker"
    /**
     * Used both as the add-on code when a cell is ticked and as the group that Clear removes.
     */
    const val group = "meals"
    fun newInstance(
      ssrs: List<SSR>?,
      subGroup: SSRSubGroup?,
      title: String?,
      callback: (() -> Unit)?
    ) = MealsPicker().apply {
      // Sorting by code fixes the tab order, and the order of the first tab; a null list stays
      // null.
      this.ssrs = ssrs?.sortedBy { it.code }
      this.subGroup = subGroup
      this.title = title
      this.callback = callback
    }
  }

  private var title: String? = null
  private var ssrs: List<SSR>? = null
  private var subGroup: SSRSubGroup? = null
  private var callback: (() -> Unit)? = null
  private lateinit var itemDetails: IncludedMealDetailsBinding
  /**
   * Cells of the rows for the current tab only; addRows clears and refills both lists on each tab
   * change.
   */
  private val checkboxes = mutableListOf<PickerCellCheckbox>()
  private val indicators = mutableListOf<PickerCellIndicator>()

  private val pickerViewModel: PickerViewModel by viewModels()
  var tabSwitch = false

  private fun onTabChanged(ssr: SsrUiModel) {
    // While this is true, cell listeners skip selectAddon, so setting check states from stored
    // selections does not record them again; it is reset at the end of this method.
    tabSwitch = true
    // update tabs list
    val updatedList = adapter.currentList.map {
      // Leaves only the tapped tab selected; with tabs A, B, C and B tapped, the result is A off,
      // B on, C off.
      if (it.code == ssr.code) it.copy(isSelected = true) else it.copy(isSelected = false)
    }
    adapter.submitList(updatedList)

    // update cell checkboxes
    checkboxes.forEach {
      val isSelected = pickerViewModel.isSelected(
        ssrGroup = "",
        paxCount = it.paxNum,
        segRef = it.reference,
        journeyRef = null,
        includesJourney = ssr.code
      )
      it.isChecked(isSelected)
    }

    // update meal details
    itemDetails.tvDescription.text = ssr.description
    Glide.with(this)
      .load(ssr.image)
      .transform(
        CenterCrop(),
        RoundedCorners(25)
      )
      .error(R.drawable.temporary_meals_img)
      .into(itemDetails.itemImage)

    // update passenger rows
    addRows(binding, ssr.code)
    tabSwitch = false
  }

  /**
   * Tab taps come back to onTabChanged through this function reference.
   */
  private val adapter: TabsPickerAdapter = TabsPickerAdapter(::onTabChanged)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Recreated by the system, the picker has lost its meals, title and callback, which no Bundle
    // can hold; the one it replaces notified the caller as it closed, so this one closes too.
    if (savedInstanceState != null) dismiss()
  }

  /**
   * A null title shows as empty text.
   */
  override val titleText: String get() = title ?: ""
  override fun init() {
    showClearButton()
    binding.footer.root.hide()
    binding.addonPickerFooter.root.show()
    binding.recyclerView.adapter = adapter
    // One tab per SSR, with text, price and image looked up by code; a missing image becomes an
    // empty string and is then handled by Glide's error drawable.
    adapter.submitList(ssrs?.map { ssr ->
      SsrUiModel(
        ssr.code,
        pickerViewModel.getTabTitle(ssr.code),
        pickerViewModel.getTabDescription(ssr.code),
        pickerViewModel.getTabPrice(ssr.code),
        pickerViewModel.getSSRImage(ssr.code) ?: "",
        false
      )
    })
    binding.addonPickerContainer.background =
      ContextCompat.getDrawable(requireContext(), R.drawable.addon_tab_picker_unselected)
    // The details view is added before the first tab is selected, so the container holds it before
    // addRows runs.
    addMealDetailsSection()
    adapter.selectFirstItem()
  }

  private fun addMealDetailsSection() {
    // inflate meal details section
    itemDetails = IncludedMealDetailsBinding.inflate(
      LayoutInflater.from(context),
      binding.addonPickerContainer,
      false
    )
    binding.addonPickerContainer.addView(itemDetails.root)
  }

  /**
   * Rebuilds the header and passenger rows for one meal code, then refreshes indicators and total
   * so the footer matches the stored selections.
   */
  private fun addRows(binding: AddonPickerLayoutBinding, ssrCode: String) {
    val partialMatch = ""

    binding.addonPickerContainer.run {
      // Everything after the container's first child is removed, so only the view at index 0
      // survives a tab change and the old header and rows are dropped.
      if (childCount > 1) {
        removeViews(1, childCount - 1)
      }
      // cells of the removed rows are rebuilt below
      checkboxes.clear()
      indicators.clear()

      val journeysWithAvailableSsr = pickerViewModel
        .getJourneysWithAvailableSsr(partialMatch, ssrCode)

      // add row header
      PickerRowHeader(requireContext()).run {
        // References of every SSR with this tab's code are combined for the header.
        val allRefs = ssrs?.filter { it.code == ssrCode }?.flatMap { it.references }
        initForSegments(
          pickerViewModel.getJourneys(),
          journeysWithAvailableSsr,
          allRefs as ArrayList<SSRReference>?
        )
        binding.addonPickerContainer.addView(this)
      }

      // add rows
      pickerViewModel.getPassengers().filter { it.paxType != "INF" }.forEach { p ->
        val paxNum = p.passengerNumber
        PickerRowCheckbox(requireContext()).run {
          // add passenger name
          setPassengerInfo(p.nameOrType(this@MealsPicker.context, pickerViewModel.getPassengers()))

          // add cells
          journeysWithAvailableSsr.forEach { j ->
            // - add indicator cell
            val indicator = addCellIndicator(
              value = partialMatch,
              paxNum = paxNum!!,
              journeyReference = null,
              segmentReference = null,
              inbound = pickerViewModel.getJourneys().indexOf(j) > 0,
              segmentReferences = j.segments.map { s -> s.reference }
            )
            indicators.add(indicator)

            // - add segment cells
            j.segments.forEach { s ->
              checkboxes.add(
                addCellCheckbox(
                  isChecked = pickerViewModel.isSelected(
                    ssrGroup = "",
                    paxCount = paxNum,
                    journeyRef = null,
                    segRef = s.reference,
                    includesJourney = ssrCode
                  ),
                  isSticky = pickerViewModel.isSticky(
                    ssrGroup = ssrs?.firstOrNull()?.group.orEmpty(),
                    paxCount = paxNum,
                    journeyRef = null,
                    segRef = s.reference
                  ),
                  paxNum = paxNum,
                  reference = s.reference
                ) { isChecked ->
                  if (!tabSwitch) {
                    // A tick records quantity 1 and an untick 0 for this passenger and segment,
                    // under the current tab's code.
                    pickerViewModel.selectAddon(
                      addonCode = group,
                      paxCount = paxNum,
                      journeyRef = null,
                      segRef = s.reference,
                      fare = if (isChecked) 1 else 0,
                      ssrCodeOverride = ssrCode,
                      includesJourney = true
                    )
                    updatePassengerIndicators()
                    updateTotalPrice()
                  }
                }
              )
            }
          }

          // add row to container
          binding.addonPickerContainer.addView(this)
        }
      }
      updatePassengerIndicators()
      updateTotalPrice()
    }
  }

  override fun onClearButtonClicked() {
    // Drops every meal in the group, not just the current tab's, before the screen is refreshed.
    pickerViewModel.removeSsr(ssrGroup = group)
    updatePassengerIndicators()
    updateTotalPrice()
    checkboxes.forEach {
      // Sticky cells keep their checked state after Clear.
      if (!it.isSticky()) it.isChecked(false)
    }
    callback?.invoke()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismiss, including the immediate one after recreation in onCreate, so the
    // caller hears of each close.
    callback?.invoke()
  }

  private fun updatePassengerIndicators() {
    indicators.forEach { i ->
      i.updateIndicator(
        pickerViewModel.getPassengerIndicatorText(
          ssrs ?: ArrayList<SSR>(),
          paxCount = i.paxNum,
          segRef = null,
          journeyRef = null,
          journeySegRefs = i.segmentReferences
        )
      )
    }
  }

  private fun updateTotalPrice() {
    val totalPrice = pickerViewModel.getTotalPrice(group)
    // The total reads as the currency symbol, a space, then the formatted price, inserted into the
    // total_price string.
    binding.addonPickerFooter.root.text = context?.getString(
      R.string.total_price,
      "${pickerViewModel.getCurrencySymbol()} ${totalPrice.displayPrice()}"
    )
  }

  override fun setupViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): AddonPickerLayoutBinding {
    return AddonPickerLayoutBinding.inflate(
      inflater, container, false
    )
  }

  override fun onResume() {
    super.onResume()
    // Reported on every resume, so returning to the picker counts again.
    AgentTracker.trackScreen("meals_picker_fragment")
  }
}
