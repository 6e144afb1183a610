/*
 * Describes a link target; the property __none__ maps to the Firestore field __name__.
 */
package com.pritarel.tma.base.models.content

import com.google.firebase.firestore.PropertyName

data class DeepLink(
    @get:PropertyName("__name__") @field:PropertyName("__name__")
    val __none__: String = "",
    val __type__: String = "",
    val title: String="",
    val uri: String=""
)
