package com.pritarel.tma.base.models.user

/**
 * The member's stored preferences, kept with the user.
 */
class UserPreferences
