package com.pritarel.tma.base.models.content;

import coroutines.context.c_2;

import xi.t_2;

/**
 * Suspending counterpart to LoadMoreSectionContentUseCase, whose load call does not suspend.
 */
public interface UpdateMoreSectionContentUseCase {
   // Suspending call; the parameter is the coroutine continuation.
   Object updateMoreSectionContent(c_2<? super t_2> continuation);
}
