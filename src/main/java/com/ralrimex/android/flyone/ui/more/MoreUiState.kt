/*
 * Immutable state the More screen renders. The defaults give an empty screen with no selected
 * item.
 */
package com.ralrimex.android.flyone.ui.more

data class MoreUiState(
	val username: String = "",
	val moreItems: List<MoreItem> = emptyList(),
	val selectedItem: MoreItem? = null,
)
