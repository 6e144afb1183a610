package com.pritarel.tma.base.data.remote

import java.security.MessageDigest

/**
 * The "username-hash" header value: the SHA-256 of the user name in lower-case hex, or "" when
 * there is no user name.
 */
fun String?.hashUsername(): String {
    if (isNullOrEmpty()) return ""
    return MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
}
