package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * All fields are non-null and default to empty strings.
 */
data class ProductInformation(
    @b_2("title") var title: String = "",
    @b_2("description") var description: String = "",
    @b_2("tcsUrl") var tcsUrl: String = ""
)
