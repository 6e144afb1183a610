/*
 * Holds a list of tracking attributes, empty until one is assigned.
 */
package com.pritarel.tma.base.models.barclays

class BarclayTrackingInfo() {
    var trackingAttributes: List<BarclaysTrackingAttribute> = arrayListOf()
}
