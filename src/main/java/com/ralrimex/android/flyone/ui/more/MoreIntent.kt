/*
 * User actions the More screen sends to the view model: selecting an item or clearing the
 * selection.
 */
package com.ralrimex.android.flyone.ui.more

sealed interface MoreIntent {
	data class ItemClicked(
		val item: MoreItem,
	) : MoreIntent

	data object UnselectItem : MoreIntent
}
