package com.ralrimex.android.flyone.ui.dialog.countrypicker

/**
 * phoneCode may lack a leading "+"; the adapter handles both forms.
 */
data class Country(
    var name: String,
    var isoCode: String,
    var phoneCode: String
)
