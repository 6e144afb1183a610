package com.pritarel.tma.base.models.user

/**
 * The signed-in member: the first profile is the member's own.
 */
data class User(
    var id: String = "",
    var enabled: Boolean? = null,
    var username: String = "",
    var password: String? = null,
    var roles: ArrayList<String>? = null,
    var profiles: ArrayList<Profile> = arrayListOf(Profile()),
    var membership: Membership? = null,
    var preferences: UserPreferences? = null
)
