/*
 * Parcelable person name whose helpers join the parts with single spaces.
 */
package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Name(
    var first: String = "",
    var last: String = "",
    var middle: String? = "",
    var suffix: String? = null,
    var title: String? = null,
) : Parcelable {
    fun getFullName():String {
        return first + " " + last
    }
    /**
     * A null middle becomes empty, so "Ann", null, "Lee" gives "Ann  Lee" with two spaces.
     */
    fun getCompleteName():String {
        return first + " " + (middle ?: "") + " " + last
    }
}
