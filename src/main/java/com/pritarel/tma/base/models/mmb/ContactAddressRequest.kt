/*
 * Wraps a read-only list of ContactAddress entries in one data class.
 */
package com.pritarel.tma.base.models.mmb

import com.pritarel.tma.base.models.user.ContactAddress

data class ContactAddressRequest(
    val addresses: List<ContactAddress>
  )
