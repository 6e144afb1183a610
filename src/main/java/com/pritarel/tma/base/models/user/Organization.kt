/*
 * Parcelable holder for an organization name, empty by default.
 */
package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Organization(
    var name: String = "",
) : Parcelable
