/*
 * Holds a description's English text, which is empty when none is given.
 */
package com.pritarel.tma.base.models.bundle

data class Description(
        var en: String = ""
)
