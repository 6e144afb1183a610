/*
 * Shows a full-size dialog that lets the user drill down through fare rules in three levels:
 * groups, then the sections of one group, then the text of one section. refresh reads the groups
 * from the activity-scoped BookingViewModel's fareRulesResult. A tap on a group row calls
 * onFareRuleGroupClicked, which fills the section list, and a tap on a section row calls
 * onFareRuleSectionClicked, which fills the content page. Each level switch sets the visibility of
 * all three views so that only one of them shows. The two nested adapters share one row layout and
 * are kept in fields, so later visits only swap their lists.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogSize
import com.pritarel.tma.base.models.flight.FareRule
import com.pritarel.tma.base.models.flight.FareRuleGroup
import com.pritarel.tma.base.models.flight.FareRuleSection
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogFareRulesBinding
import com.ralrimex.android.flyone.databinding.ListItemFareRuleBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.booking.BookingViewModel

class FareRulesFragmentDialog :
  FOBindingBaseDialogFragment<DialogFareRulesBinding>(), FareRuleGroupClickedListener,
  FareRuleSectionClickedListener {

  /**
   * Scoped to the host activity, so this dialog reads the same fareRulesResult that the booking
   * screens hold.
   */
  val bookingViewModel: BookingViewModel by activityViewModels()

  override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
    DialogFareRulesBinding.inflate(inflater, container, false)

  companion object {
    const val tag = "FareRulesFragmentDialog"

    // retainInstance keeps this fragment object, and so its adapter fields, when the activity is
    // recreated, while its view is built again.
    fun build(): FareRulesFragmentDialog = FareRulesFragmentDialog().apply {
      retainInstance = true
    }
  }

  override fun size() = DialogSize.FULL

  /**
   * Sets up the shared header with the title and only the left control, a back arrow tinted with
   * colorPrimary, then shows the group level through refresh.
   */
  override fun init() {
    binding?.apply {
      include.apply {
        dialogTitle.text = getString(R.string.dialog_fare_rules_title)
        dialogRightControl.visibility = View.GONE
        dialogLeftControl.visibility = View.VISIBLE
        dialogImgbtnLeft.setImageResource(R.drawable.ic_arrow_back)
        // The null theme argument makes the color resolve without theme attributes.
        dialogImgbtnLeft.setColorFilter(resources.getColor(R.color.colorPrimary, null))
        // Back steps from content to sections to groups, then closes the dialog
        dialogLeftControl.setOnClickListener {
          // The checks go from the top level down, and only one page is visible at a time, so
          // exactly one branch runs. If no page is visible, a tap does nothing.
          if (fareGroupList.visibility == View.VISIBLE) {
            dismiss()
          } else if (fareSectionList.visibility == View.VISIBLE) {
            fareGroupList.visibility = View.VISIBLE
            fareSectionList.visibility = View.GONE
          } else if (fareContentPage.visibility == View.VISIBLE) {
            fareSectionList.visibility = View.VISIBLE
            fareContentPage.visibility = View.GONE
          }
        }
      }
    }
    refresh()
  }

  /**
   * Always resets to the group level, hiding any open section list or content page, even when the
   * data has not changed.
   */
  fun refresh() {

    binding?.apply {

      fareSectionList.visibility = View.GONE
      fareGroupList.visibility = View.VISIBLE
      fareContentPage.visibility = View.GONE

      // Falls back to an empty list when there is no result value, its data is null, or the data
      // is not a List, so the group list then shows no rows instead of failing.
      val data = (bookingViewModel.fareRulesResult.value?.data as? List<FareRuleGroup>) ?: listOf()

      // The group adapter is created once per view and then reused. A later refresh only swaps its
      // list, so the RecyclerView keeps the same adapter.
      if (groupAdapter == null || fareGroupList.adapter == null) {
        groupAdapter = FareRuleGroupAdapter(context, data, this@FareRulesFragmentDialog)

        fareGroupList.adapter = groupAdapter
      } else {
        groupAdapter!!.refresh(data)
      }
    }
  }

  /**
   * Switches to the section level for the tapped group. For example, opening APPLICATION first
   * builds the adapter with its two sections. Going back and opening RESTRICTION then calls
   * refresh on that adapter with RESTRICTION's sections.
   */
  private fun refreshSection(group: FareRuleGroup) {
    binding?.apply {
      fareSectionList.visibility = View.VISIBLE
      fareGroupList.visibility = View.GONE
      fareContentPage.visibility = View.GONE

      // The section adapter is built from the first group the user opens in each view. Later groups
      // reuse that adapter and only swap its list through refresh.
      if (sectionAdapter == null || fareSectionList.adapter == null) {
        sectionAdapter = FareRuleSectionAdapter(
          context = context,
          items = group.fareRuleSections,
          listener = this@FareRulesFragmentDialog
        )
        fareSectionList.adapter = sectionAdapter
      } else {
        sectionAdapter?.refresh(group.fareRuleSections)
      }
    }
  }

  /**
   * Shows one section's rule. The title and text come from section.fareRule, and no list is
   * touched, so going back shows the section list exactly as it was.
   */
  private fun refreshContent(section: FareRuleSection) {
    binding?.apply {
      fareSectionList.visibility = View.GONE
      fareGroupList.visibility = View.GONE
      fareContentPage.visibility = View.VISIBLE

      fareContentTitle.text = section.fareRule.title
      // The rule text carries a backslash followed by n in place of line breaks. Each such pair
      // becomes a real newline, so the text "A\nB" is shown as A on one line and B on the next.
      fareContentText.text = section.fareRule.text.replace("\\n", "\n")
    }
  }

  /**
   * Called from a group row's click listener. The group's sections are only read when the user
   * opens that group.
   */
  override fun onFareRuleGroupClicked(fareRuleGroup: FareRuleGroup) {
    refreshSection(fareRuleGroup)
  }

  override fun onFareRuleSectionClicked(fareRuleSection: FareRuleSection) {
    refreshContent(fareRuleSection)
  }

  /**
   * Shows one row per group with its pageTitle. The listener is handed to every view holder on
   * each bind.
   */
  class FareRuleGroupAdapter(
    val context: Context?,
    var items: List<FareRuleGroup> = mutableListOf(),
    var listener: FareRuleGroupClickedListener
  ) : RecyclerView.Adapter<FareRuleGroupAdapter.FareRuleGroupViewHolder>() {

    override fun onBindViewHolder(holder: FareRuleGroupViewHolder, position: Int) {
      // Binding sets a new click listener each time, so a recycled row reports the item it now
      // shows, not the one it showed before.
      holder.bind(items[position], listener)
    }

    /**
     * Replaces the list reference without copying it. notifyDataSetChanged then rebinds every
     * visible row, because no per-item diff is computed.
     */
    fun refresh(newItems: List<FareRuleGroup>) {
      items = newItems
      notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ) = FareRuleGroupViewHolder(
      ListItemFareRuleBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
      )
    )

    class FareRuleGroupViewHolder(val binding: ListItemFareRuleBinding) :
      RecyclerView.ViewHolder(binding.root) {

      // The whole row is the click target. It forwards the bound group itself, not its position.
      fun bind(item: FareRuleGroup, listener: FareRuleGroupClickedListener) {
        binding.apply {
          listItemFareRuleText.text = item.pageTitle
          root.setOnClickListener {
            listener.onFareRuleGroupClicked(item)
          }
        }
      }
    }
  }

  /**
   * Works the same way as FareRuleGroupAdapter, with the same row layout, but shows sectionTitle
   * and reports taps through FareRuleSectionClickedListener.
   */
  class FareRuleSectionAdapter(
    val context: Context?,
    var items: List<FareRuleSection> = mutableListOf(),
    var listener: FareRuleSectionClickedListener
  ) : RecyclerView.Adapter<FareRuleSectionAdapter.FareRuleViewHolder>() {

    override fun onBindViewHolder(holder: FareRuleViewHolder, position: Int) {
      holder.bind(items[position], listener)
    }

    /**
     * Swaps in the sections of a newly opened group and rebinds all rows.
     */
    fun refresh(newItems: List<FareRuleSection>) {
      items = newItems
      notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ) = FareRuleViewHolder(
      ListItemFareRuleBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
      )
    )

    class FareRuleViewHolder(val binding: ListItemFareRuleBinding) :
      RecyclerView.ViewHolder(binding.root) {

      // The whole row is the click target. The tapped section is passed on so that refreshContent
      // can read its fareRule.
      fun bind(item: FareRuleSection, listener: FareRuleSectionClickedListener) {
        binding.apply {
          listItemFareRuleText.text = item.sectionTitle
          root.setOnClickListener {
            listener.onFareRuleSectionClicked(item)
          }
        }
      }
    }
  }

  /**
   * These fields outlive the view, because the instance is retained. This is why refresh and
   * refreshSection also check whether the list view has an adapter: a rebuilt view has none, so a
   * new adapter is created and attached.
   */
  private var groupAdapter: FareRuleGroupAdapter? = null
  private var sectionAdapter: FareRuleSectionAdapter? = null

  /**
   * Builds a fixed list of two groups, each with two sections. Their rule text uses the same
   * backslash-n line breaks that refreshContent turns into newlines.
   */
  fun tempData(): List<FareRuleGroup> {

    return listOf(
      FareRuleGroup(
        "APPLICATION",
        listOf(
          FareRuleSection(
            "ADT - APPLICATION",
            FareRule(
              "Descriptive ADT - APPLICATION",
              " 0 - PSGR P1-3 ADT                                  RULES\\nDISPLAY\\nFARE COMPONENT  1    ADT BMASDL TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: ADT-ADULT FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nRU.RULE APPLICATION\\nExamplair BAS FARE WITHIN SEWDEN\\n APPLICATION\\n   AREA\\n     THESE FARES APPLY\\n     WITHIN SWEDEN.\\n   CLASS OF SERVICE\\n     THESE FARES APPLY FOR ECONOMY CLASS SERVICE.\\n   TYPES OF TRANSPORTATION\\n     FARES GOVERNED BY THIS RULE CAN BE USED TO CREATE\\n     ONE-WAY/ROUND-TRIP/SINGLE OPEN-JAW JOURNEYS.\\n OTHER CONDITIONS\\n   FARES ONLY APPLY IF PURCHASED BEFORE DEPARTURE.\\n\\n\\n 0 - PSGR P1-3 ADT                                  RULES\\nDISPLAY\\nFARE COMPONENT  2    ADT SDLBMA TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: ADT-ADULT FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nRU.RULE APPLICATION\\nExamplair BAS FARE WITHIN SEWDEN\\n APPLICATION\\n   AREA\\n     THESE FARES APPLY\\n     WITHIN SWEDEN.\\n   CLASS OF SERVICE\\n     THESE FARES APPLY FOR ECONOMY CLASS SERVICE.\\n   TYPES OF TRANSPORTATION\\n     FARES GOVERNED BY THIS RULE CAN BE USED TO CREATE\\n     ONE-WAY/ROUND-TRIP/SINGLE OPEN-JAW JOURNEYS.\\n OTHER CONDITIONS\\n   FARES ONLY APPLY IF PURCHASED BEFORE DEPARTURE."
            )
          ),
          FareRuleSection(
            "CHD - APPLICATION",
            FareRule(
              "Descriptive CHD - APPLICATION",
              " 1 - PSGR P3-5 CHD                                  RULES\\nDISPLAY\\nFARE COMPONENT  1    ADT BMASDL TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: CHD-CHILD FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nRU.RULE APPLICATION\\nExamplair BAS FARE WITHIN SEWDEN\\n APPLICATION\\n   AREA\\n     THESE FARES APPLY\\n     WITHIN SWEDEN.\\n   CLASS OF SERVICE\\n     THESE FARES APPLY FOR ECONOMY CLASS SERVICE.\\n   TYPES OF TRANSPORTATION\\n     FARES GOVERNED BY THIS RULE CAN BE USED TO CREATE\\n     ONE-WAY/ROUND-TRIP/SINGLE OPEN-JAW JOURNEYS.\\n OTHER CONDITIONS\\n   FARES ONLY APPLY IF PURCHASED BEFORE DEPARTURE.\\n\\n\\n 1 - PSGR P3-5 CHD                                  RULES\\nDISPLAY\\nFARE COMPONENT  2    ADT SDLBMA TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: CHD-CHILD FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nRU.RULE APPLICATION\\nExamplair BAS FARE WITHIN SEWDEN\\n APPLICATION\\n   AREA\\n     THESE FARES APPLY\\n     WITHIN SWEDEN.\\n   CLASS OF SERVICE\\n     THESE FARES APPLY FOR ECONOMY CLASS SERVICE.\\n   TYPES OF TRANSPORTATION\\n     FARES GOVERNED BY THIS RULE CAN BE USED TO CREATE\\n     ONE-WAY/ROUND-TRIP/SINGLE OPEN-JAW JOURNEYS.\\n OTHER CONDITIONS\\n   FARES ONLY APPLY IF PURCHASED BEFORE DEPARTURE."
            )
          )
        )
      ),
      FareRuleGroup(
        "RESTRICTION",
        listOf(
          FareRuleSection(
            "ADT - RESTRICTION",
            FareRule(
              "Descriptive ADT - RESTRICTION",
              " 0 - PSGR P1-3 ADT                                  RULES\\nDISPLAY\\nFARE COMPONENT  1    ADT BMASDL TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: ADT-ADULT FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nTR.TVL RESTRICTION\\n \\n  VALID FOR TRAVEL COMMENCING ON/AFTER 01SEP 18.\\n\\n\\n 0 - PSGR P1-3 ADT                                  RULES\\nDISPLAY\\nFARE COMPONENT  2    ADT SDLBMA TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: ADT-ADULT FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nTR.TVL RESTRICTION\\n \\n  VALID FOR TRAVEL COMMENCING ON/AFTER 01SEP 18."
            )
          ),
          FareRuleSection(
            "CHD - APPLICATION",
            FareRule(
              "Descriptive CHD - APPLICATION",
              " 1 - PSGR P3-5 CHD                                  RULES\\nDISPLAY\\nFARE COMPONENT  1    ADT BMASDL TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: CHD-CHILD FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nTR.TVL RESTRICTION\\n \\n  VALID FOR TRAVEL COMMENCING ON/AFTER 01SEP 18.\\n\\n\\n 1 - PSGR P3-5 CHD                                  RULES\\nDISPLAY\\nFARE COMPONENT  2    ADT SDLBMA TF  PFLX      PU 2 N\\nFCL: PFLX      TRF: 304 RULE: FLX1 BK:  P\\nPTC: CHD-CHILD FTC: ERT -ECONOMY RESTRICTED 3RD LVL\\n\\nTR.TVL RESTRICTION\\n \\n  VALID FOR TRAVEL COMMENCING ON/AFTER 01SEP 18."
            )
          )
        )
      )
    )
  }
}
