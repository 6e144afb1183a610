/*
 * Assembles a decision request from applicant data, a campaign code, tracking info and partner
 * attributes through the companion factory.
 */
package com.pritarel.tma.base.models.barclays

class BarclayDecisionRequest {

    var campaignKey: String? = null
    var encryptedRequest: BarclayDecisionRequestData? = null
    var trackingInfo: BarclayTrackingInfo = BarclayTrackingInfo()
    var prescreenId: String? = ""
    var partnerDataAttributes: List<BarclayPartnerDataAttribute> = ArrayList()
    var productAttributes: List<BarclayProductAttribute> = ArrayList()

    companion object {
        // The factory sets campaignKey from campaignCode; prescreenId keeps its empty-string
        // default and productAttributes stays an empty list.
        fun newRequest(data: BarclayDecisionRequestData, campaignCode: String, trackingInfo: BarclayTrackingInfo, partnerData: List<BarclayPartnerDataAttribute>): BarclayDecisionRequest {
            val request = BarclayDecisionRequest()
            request.campaignKey = campaignCode
            request.encryptedRequest = data
            request.trackingInfo = trackingInfo
            request.partnerDataAttributes = partnerData
            return request
        }
    }

}
