/*
 * Wraps a mutable string-to-string key map, empty by default.
 */
package com.pritarel.tma.base.models.firestore

data class Localizations(
    var keys: MutableMap<String, String> = mutableMapOf()
)
