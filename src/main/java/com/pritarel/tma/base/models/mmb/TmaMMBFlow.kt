package com.pritarel.tma.base.models.mmb

/**
 * The flow a manage-booking login is made for.
 */
enum class TmaMMBFlow {
    MMB,
    CHECKIN,
    CANCEL
}
