/*
 * Holds a Google Wallet URL, which may be null.
 */
package com.pritarel.tma.base.models.boardingpass

data class WalletResponse(val googleWalletUrl: String?)
