/*
 * Holds one name/value pair, both nullable and null by default.
 */
package com.pritarel.tma.base.models.barclays

class BarclayPartnerDataAttribute(var name: String? = null, var value: String? = null)
