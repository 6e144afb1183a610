package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A passenger's contact address as the booking holds it.
 */
@Parcelize
class ContactAddress : Parcelable
