/*
 * Its one method returns a Flow, and each collector receives every MoreContentItem list it emits.
 */
package com.pritarel.tma.base.models.content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LoadMoreSectionContentUseCase {
   Flow<List<MoreContentItem>> loadMoreContent();
}
