package com.pritarel.tma.base.models.content;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public interface MoreContentDao {
   // Suspending insert; the last parameter is the coroutine continuation.
   Object insertAll(List<MoreContentItem> items, Continuation<? super Unit> continuation);

   /**
    * Has no continuation parameter, so unlike insertAll it runs to completion on the calling
    * thread.
    */
   void deleteByIds(List<String> ids);

   Flow<List<MoreContentItem>> getAll();
}
