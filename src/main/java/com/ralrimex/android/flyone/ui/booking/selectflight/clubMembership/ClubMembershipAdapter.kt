/*
 * Shows a list of club membership options as cards, one per list entry. onCreateViewHolder
 * inflates an empty card, and onBindViewHolder fills it through the holder's bind with the entry
 * at that position. Each card shows the membership name, three offer tabs (passenger count,
 * segment discount and service discount) and a join button labelled with the fee. Tapping join
 * passes that card's membership to onMembershipSelected.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight.clubMembership

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.utils.currencySymbol
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ClubMembershipCardBinding
import com.ralrimex.android.flyone.databinding.ClubMembershipOfferBinding

class ClubMembershipAdapter(
    private val clubMembershipList: List<FlyoneCLubMembership>,
    val onMembershipSelected: (FlyoneCLubMembership) -> Unit,
) :  RecyclerView.Adapter<ClubMembershipAdapter.ClubMembershipViewHolder>() {

    override fun getItemCount(): Int = clubMembershipList.size

    override fun onBindViewHolder(holder: ClubMembershipViewHolder, position: Int) {
        // The lambda forwards the bound item, so the callback always receives the membership shown
        // at this position at bind time.
        holder.bind(clubMembershipList[position]) { onMembershipSelected(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubMembershipViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = ClubMembershipCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClubMembershipViewHolder(binding)
    }

    class ClubMembershipViewHolder(val binding: ClubMembershipCardBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun priceForCurrency(currency: String, item: Map<String, String>): String {
            return item[currency] ?: "0"
        }
        fun bind(item: FlyoneCLubMembership, onClick: (FlyoneCLubMembership) -> Unit) {
            binding.clubPanelTitle.text = item.name
            //offers
            binding.tabs.removeAllViews()
            val bindingMembershipPax = ClubMembershipOfferBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.tabs, false
            )
            // The passenger tab puts the raw paxCount string as its title, under a fixed label.
            bindingMembershipPax.tabTitle.text = item.offers.paxCount
            bindingMembershipPax.tabFullPrice.text = binding.root.context.getString(R.string.membership_offer_pax)
            binding.tabs.addView(bindingMembershipPax.root)

            val bindingMembershipSegment = ClubMembershipOfferBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.tabs, false
            )

            // The discount is formatted through membership_offer_value with a fixed euro sign, not
            // with the fee's currency.
            bindingMembershipSegment.tabTitle.text = binding.root.context.getString(
                R.string.membership_offer_value, "€", item.offers.segmentDiscount)
            bindingMembershipSegment.tabFullPrice.text = binding.root.context.getString(R.string.membership_offer_segment)
            binding.tabs.addView(bindingMembershipSegment.root)

            val bindingMembershipService = ClubMembershipOfferBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.tabs, false
            )

            bindingMembershipService.tabTitle.text = binding.root.context.getString(
                R.string.membership_offer_value, "€", item.offers.serviceDiscount)
            bindingMembershipService.tabFullPrice.text = binding.root.context.getString(R.string.membership_offer_service)
            binding.tabs.addView(bindingMembershipService.root)


            // Here the symbol comes from the fee's own currency code via currencySymbol, followed
            // by the fee total.
            binding.joinButton.text = itemView.context.getString(
                R.string.join_membership_button,
                item.feePrice.currency.currencySymbol(),
                item.feePrice.total
            )
            // The listener is replaced on every bind, so a recycled card never reports the item it
            // showed before.
            binding.joinButton.setOnClickListener { onClick(item) }
        }
    }
}
