package com.ralrimex.android.flyone.ui.mmb.changeName

import android.content.Context
import com.pritarel.tma.base.models.shared.Passenger
import com.ralrimex.android.flyone.utils.firstName
import com.ralrimex.android.flyone.utils.lastName

/**
 * A booking passenger in the name-change list. The adapter edits [passenger] in place; the names
 * and gender it started with stay here, so a ticked row counts as changed once they differ.
 * [isPaid] is set when the booking's first fee references this passenger.
 */
class ChangeNamePassenger(val passenger: Passenger, val isPaid: Boolean = false, ctx: Context?) {
    val newName: String = passenger.firstName(ctx)
    val newLastName: String = passenger.lastName()
    var gender: String = passenger.gender.orEmpty()
    var isChecked: Boolean = false
    val isFeeAplicable: Boolean
        get() = isPaid
}
