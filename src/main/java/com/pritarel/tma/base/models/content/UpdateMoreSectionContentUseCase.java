package com.pritarel.tma.base.models.content;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspending counterpart to LoadMoreSectionContentUseCase, whose load call does not suspend.
 */
public interface UpdateMoreSectionContentUseCase {
   // Suspending call; the parameter is the coroutine continuation.
   Object updateMoreSectionContent(Continuation<? super Unit> continuation);
}
