/*
 * Carries one device id, required since it has no default.
 */
package com.pritarel.tma.base.models.push

data class UnsubscribePushRequest(
    var deviceId: String,
)
