/*
 * Adapts one Play services Task failure callback to two different failure handlers. Each public
 * constructor fixes kind and packs its two extra arguments into first and second. onFailure then
 * casts them back and forwards them, with ref, flag, holder and the exception.
 */
package com.pritarel.tma.base.data.remote.accesstoken

import com.google.android.gms.tasks.OnFailureListener
import com.pritarel.tma.base.data.remote.IntegrityHelpers
import com.pritarel.tma.base.data.remote.RemoteConfig
import kotlin.jvm.internal.b0
import kotlin.jvm.internal.d0

/**
 * Private, so kind always matches the types the public constructors store in first and second.
 */
class IntegrityFailureDispatcher private constructor(
    val kind: Int,
    val ref: d0,
    val flag: Boolean,
    val holder: b0,
    val first: Any,
    val second: Any
) : OnFailureListener {

    constructor(
        ref: d0,
        flag: Boolean,
        holder: b0,
        remoteConfig: RemoteConfig,
        challengeResult: IntegrityHelpers.IntegrityChallengeResult
    ) : this(1, ref, flag, holder, remoteConfig, challengeResult)

    /**
     * Stores secondary as first and manager as second, and the kind 0 branch of onFailure reads
     * them back in that order.
     */
    constructor(
        ref: d0,
        flag: Boolean,
        holder: b0,
        manager: IntegrityManagerV3,
        secondary: b0
    ) : this(0, ref, flag, holder, secondary, manager)

    // kind 0 forwards to the token manager, any other kind to the challenge helpers
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> IntegrityManagerV3.onTokenRequestFailure(
                ref, flag, holder, second as IntegrityManagerV3, first as b0, e
            )
            else -> IntegrityHelpers.onChallengeRequestFailure(
                ref, flag, holder, first as RemoteConfig, second as IntegrityHelpers.IntegrityChallengeResult, e
            )
        }
    }
}
