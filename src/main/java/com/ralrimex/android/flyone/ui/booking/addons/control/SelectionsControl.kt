/*
 * Builds and refreshes the per-journey summary rows for one add-on sub-group. addLayout must run
 * first because it sets the container that addItems and updateSelections use. addItems inflates
 * one block per journey, fills it with SelectionItem rows and records them. updateSelections then
 * hides the container or fills each recorded row from whichever view model is non-null, preferring
 * AddonsViewModel over PickerViewModel. The sub-group's presentationType decides whether rows are
 * made per segment or per journey, and its code decides how each row's text is computed.
 */
package com.ralrimex.android.flyone.ui.booking.addons.control

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel
import com.ralrimex.android.flyone.ui.booking.addons.widget.SelectionItem

class SelectionsControl(
  val vm: AddonsViewModel?,
  val pickerVm: PickerViewModel?,
  val subGroup: SSRSubGroup
) {

  /**
   * addItems only appends here, so calling it twice keeps the rows from both calls and updates all
   * of them.
   */
  var selectionItems: MutableList<SelectionItem> = mutableListOf()
  /**
   * Set only by addLayout. Using addItems or updateSelections before it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var selectionLayout: ViewGroup

  fun addLayout(parent: ViewGroup) {
    selectionLayout = LayoutInflater.from(parent.context).inflate(
      R.layout.addon_selection_layout, parent, false
    ) as ViewGroup
    parent.addView(selectionLayout)
  }

  fun addItems(journeys: List<Journey>) {
    val context = selectionLayout.context

    journeys.forEachIndexed { index, journey ->
      val journeyLayout = (LayoutInflater.from(context).inflate(
        R.layout.addon_selection_journey, selectionLayout, false
      ) as ViewGroup).also {
        // For these types there is one row per segment, so a journey with two segments gives two
        // rows. Any other type gets one row built from the first segment, which throws if the
        // journey has no segments.
        when (subGroup.presentationType) {
          "meals", "seats", "passenger_segment_checkbox" -> {
            journey.segments.forEachIndexed { _, segment ->
              SelectionItem(context).also { item ->
                item.initViews(segment, journey, selectionLayout.childCount)
                it.addView(item)
                selectionItems.add(item)
              }
            }
          }
          else -> {
            SelectionItem(context).also { item ->
              item.initViews(journey.segments.first(), journey, selectionLayout.childCount)
              it.addView(item)
              selectionItems.add(item)
            }
          }
        }
      }

      selectionLayout.addView(journeyLayout)
    }
  }

  fun updateSelections(quantity: Int) {
    // Zero or a negative quantity hides the whole container and leaves the rows unchanged.
    if (quantity > 0) {
      selectionLayout.visibility = View.VISIBLE

      selectionItems.forEach {
        when {
          // The choice goes by subGroup.code, while row creation went by presentationType.
          subGroup.code == "check_in_baggage" -> updateSelectionBaggage(it)
          subGroup.code == "seats" -> updateSelectionSeats(it)
          else -> updateSelectionDefault(it)
        }
      }
    } else {
      selectionLayout.visibility = View.GONE
    }
  }

  /**
   * Find based on addon and journey reference (segment not exists for baggage) references
   * **/
  fun updateSelectionBaggage(item: SelectionItem) {
    // Builds one entry per weight class that has a non-zero total for this journey. For example, 2
    // STB and 1 HVB give "20kg x2, 30kg x1", and no baggage gives an empty string.
    var quantity = 0

    quantity += getTotalSelected("STB", item.journeyReference)
    val weights = ArrayList<String>()

    if (quantity > 0) {
      weights += "20kg x$quantity"
      quantity = 0
    }

    quantity += getTotalSelected("MDB", item.journeyReference)

    if (quantity > 0) {
      weights += "25kg x$quantity"
      quantity = 0
    }

    quantity += getTotalSelected("HVB", item.journeyReference)

    if (quantity > 0) {
      weights += "30kg x$quantity"
      quantity = 0
    }

    item.updateSelection(weights.joinToString())
  }

  /**
   * Find based on addon and segments references
   * **/
  fun updateSelectionSeats(item: SelectionItem) {
    val seatDesignator = ArrayList<String?>()
    val booking = vm?.booking ?: pickerVm?.getBooking()

    // Only the first seat entry whose reference equals the row's segment is used.
    booking?.seats?.firstOrNull { it.reference == item.segmentReference }?.seatDetails?.forEach {
      seatDesignator.add(it.seatDesignator)
    }

    item.updateSelection(seatDesignator.joinToString())
  }

  private fun getTotalSelected(addonCode: String, journeyReference: String): Int {
    // The AddonsViewModel list wins when vm is present. With neither view model present the total
    // is 0.
    val addons = vm?.SSRs ?: pickerVm?.getSSRs()

    return addons?.filter {
      // This is a prefix match, so every SSR whose code begins with addonCode is counted.
      // Quantities are summed over all of their references that belong to this journey.
      it.code.startsWith(addonCode)
    }?.map {
      it.references
    }?.flatten()?.let { references ->
      references.filter { it.journeyReference == journeyReference }.map { it.quantity }.sum()
    } ?: 0
  }

  /**
   * Find based on addon and segments references
   * Journey reference can be NULL based on subgroup
   * **/
  fun updateSelectionDefault(item: SelectionItem) {
    // For per-segment presentation types the journey reference is passed as null, so the lookup
    // relies on the segment reference. When no view model is set, the row shows 0.
    val quantity: Int = when {
      vm != null -> vm.getSelectedAddons(
        subGroup.code,
        if (
          subGroup.presentationType == "passenger_segment_checkbox" ||
          subGroup.presentationType == "seats" ||
          subGroup.presentationType == "meals"
        ) null else item.journeyReference,
        item.segmentReference
      )
      pickerVm != null -> pickerVm.getSelectedAddons(
        subGroup.code,
        if (
          subGroup.presentationType == "passenger_segment_checkbox" ||
          subGroup.presentationType == "seats" ||
          subGroup.presentationType == "meals"
        ) {
          null
        } else {
          item.journeyReference
        },
        item.segmentReference
      )
      else -> 0
    }

    item.updateSelection(quantity)
  }
}
