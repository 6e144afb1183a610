package com.pritarel.tma.base.models.ssr

/**
 * Combination rules of an SSR as stored with it.
 */
class SSRFireStoreComboSettings
