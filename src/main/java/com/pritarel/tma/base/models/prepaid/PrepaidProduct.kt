/*
 * Holds one prepaid product as a mutable data record; every property has a default, allowing
 * no-argument construction.
 */
package com.pritarel.tma.base.models.prepaid

data class PrepaidProduct(
    var identifier: Int = 0,
    var id: String = "",
    var name: String = "",
    var tripsLeft: Int = 0,
    var startDate: String = "",
    var expirationDate: String = "",
    var productType: String = "",
    var routes: Map<String, ArrayList<String>> = mapOf(),
    var type: String? = ""
)
