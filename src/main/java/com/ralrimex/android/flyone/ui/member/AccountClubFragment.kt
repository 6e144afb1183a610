/*
 * Shows a club membership card for a membership, currency and expiry date passed in through
 * newInstance. When init runs with a membership set, it fills the panel title and adds three offer
 * tabs inflated from the same layout: a passenger count, a segment discount and a service
 * discount, with the currency symbol before each discount. It then shows the expiry text and
 * labels the join button as selected. With no membership, init changes nothing and the card keeps
 * the layout's own content.
 */
package com.ralrimex.android.flyone.ui.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ClubMembershipOfferBinding
import com.ralrimex.android.flyone.databinding.ProfileClubMembershipBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.utils.dateFormatClub
import java.util.Currency
import java.util.Date

class AccountClubFragment : FOBindingBaseFragment<ProfileClubMembershipBinding>() {
    var membership: FlyoneCLubMembership? = null
    /**
     * These defaults apply when the fragment is created without newInstance: euro, and the moment
     * of creation as the expiry.
     */
    var currency: Currency = Currency.getInstance("EUR")
    var expiry: Date = Date()


    override fun init() {
        membership?.apply {
            binding.membershipCard.clubPanelTitle.text = name
            // attachToRoot is false, so each tab joins the container only through the explicit
            // addView call below.
            val tab = ClubMembershipOfferBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.membershipCard.tabs, false)
            tab.tabTitle.text = offers.paxCount
            tab.tabFullPrice.text = binding.root.context.getString(R.string.membership_offer_pax)
            binding.membershipCard.tabs.addView(tab.root)
            val tab2 = ClubMembershipOfferBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.membershipCard.tabs, false)
            // membership_offer_value takes the currency symbol and the discount as its two format
            // arguments.
            tab2.tabTitle.text = binding.root.context.getString(R.string.membership_offer_value, currency.symbol, offers.segmentDiscount)
            tab2.tabFullPrice.text = binding.root.context.getString(R.string.membership_offer_segment)
            binding.membershipCard.tabs.addView(tab2.root)
            val tab3 = ClubMembershipOfferBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.membershipCard.tabs, false)
            tab3.tabTitle.text = binding.root.context.getString(R.string.membership_offer_value, currency.symbol, offers.serviceDiscount)
            tab3.tabFullPrice.text = binding.root.context.getString(R.string.membership_offer_service)
            binding.membershipCard.tabs.addView(tab3.root)

            binding.membershipCard.clubPanelExpiry.visibility = View.VISIBLE
            // The expiry is formatted with dateFormatClub and inserted into the membership_expiry
            // text.
            binding.membershipCard.clubPanelExpiry.text = String.format(resources.getString(R.string.membership_expiry), dateFormatClub(expiry))
            binding.membershipCard.joinButton.text = context?.getString(R.string.selected)
        }
    }

    /**
     * Looks up a price by currency code and returns the string "0" when the map has no entry for
     * that code.
     */
    private fun priceForCurrency(currency: String, map: Map<String,String>): String {
        return map[currency] ?: "0"
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileClubMembershipBinding {
        return ProfileClubMembershipBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(membership: FlyoneCLubMembership, currency: Currency, expiry: Date): AccountClubFragment {
            return AccountClubFragment().apply {
                this.membership = membership
                this.currency = currency
                this.expiry = expiry
            }
        }
    }

}
