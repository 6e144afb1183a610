/*
 * Builds the request body that reports whether an offer was accepted, carrying the application id
 * and the tracking info.
 */
package com.pritarel.tma.base.models.barclays

class BarclayCMARequest {

    var applicationId: String? = null
    var cmaAcceptance: String? = null
    var productAttributes: String? = null
    var trackingInfo: BarclayTrackingInfo = BarclayTrackingInfo()

    companion object {
        fun newRequest(accepted: Boolean, applId: String, trackingInfo: BarclayTrackingInfo): BarclayCMARequest {
            val request = BarclayCMARequest()
            request.applicationId = applId
            // The boolean maps to CMAACCEPTED when true and CMADECLINED when false;
            // productAttributes is left null.
            request.cmaAcceptance = if (accepted) {
                "CMAACCEPTED"
            } else {
                "CMADECLINED"
            }
            request.trackingInfo = trackingInfo
            return request
        }
    }

}
