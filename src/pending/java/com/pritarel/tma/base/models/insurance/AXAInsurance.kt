package com.pritarel.tma.base.models.insurance

import fe.b_2
import java.util.ArrayList

/**
 * Every parameter has a default, so a no-argument constructor exists; discountPrice then holds -1,
 * not 0.
 */
data class AXAInsurance(
    @field:b_2("id")
    var id: String = "",
    @field:b_2("languageCode")
    var languageCode: String = "",
    @field:b_2("discountPrice")
    var discountPrice: Int = -1,
    @field:b_2("offerCategories")
    var offerCategories: ArrayList<OfferCategories> = ArrayList()
)
