/*
 * Holds a fee record. copy() leaves references as a new empty list, while copyWithReferences()
 * fills a new list with copyReference() of each entry.
 */
package com.pritarel.tma.base.models.booking

import com.pritarel.tma.base.models.ssr.SSRReference

data class FeeObject(
  var code: String = "",
  var type: String = "",
  var refType: String = "",
  var references: ArrayList<SSRReference> = ArrayList()
) {
  fun copy() = FeeObject(code, type, refType)

  fun copyWithReferences() = FeeObject(code, type, refType,
    ArrayList(references.map { it.copyReference() })
  )
}
