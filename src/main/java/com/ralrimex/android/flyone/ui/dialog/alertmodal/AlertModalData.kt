/*
 * Parcelable set of texts and flags that AlertModalDialog reads from its arguments to fill and lay
 * out its views.
 */
package com.ralrimex.android.flyone.ui.dialog.alertmodal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertModalData(
    val title: String,
    val message: String,
    val whiteButtonText: String? = null,
    val primaryButtonText: String? = null,
    val warning: Boolean = false,
    val closeButton: Boolean = false,
    val alignLeft: Boolean = false
) : Parcelable
