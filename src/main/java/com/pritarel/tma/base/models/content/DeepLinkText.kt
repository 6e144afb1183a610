/*
 * Has the same shape as DeepLink, but __none__ is a var mapped to __name__ through its getter and
 * setter.
 */
package com.pritarel.tma.base.models.content

import com.google.firebase.firestore.PropertyName

data class DeepLinkText(
    @get:PropertyName("__name__")
    @set:PropertyName("__name__")
    var __none__: String = "",
    val __type__: String = "",
    val title: String="",
    val uri: String=""
)
