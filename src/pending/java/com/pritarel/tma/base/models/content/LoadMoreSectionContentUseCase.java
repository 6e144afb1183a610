package com.pritarel.tma.base.models.content;

import ak.i_2;

/**
 * Takes no continuation, so unlike the update use case this call does not suspend.
 */
public interface LoadMoreSectionContentUseCase {
   i_2 loadMoreContent();
}
