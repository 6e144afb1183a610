/*
 * Pairs the list display content of a More entry with its associated content record.
 */
package com.ralrimex.android.flyone.ui.more

import com.pritarel.tma.base.models.content.ContentFirestore
import app.list.ComposeListContent

data class MoreItem(
	val composeListContent: ComposeListContent,
	val moreContent: ContentFirestore,
)
