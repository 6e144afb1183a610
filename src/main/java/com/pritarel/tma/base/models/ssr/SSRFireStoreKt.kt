/*
 * Converts the stored record into an SSR, keeping only its code, group and refType.
 */
package com.pritarel.tma.base.models.ssr

fun SSRFireStore.toSSR(): SSR {
    return SSR(code, group, refType)
}
