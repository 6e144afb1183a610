/*
 * Wraps a nullable list of validation results, empty by default.
 */
package com.pritarel.tma.base.models.timatic

import java.util.ArrayList

data class TimaticMultipax(
    var multiPaxResponse: ArrayList<TimaticValidation>? = ArrayList()
)
