package com.pritarel.tma.base.models.content;

import ak.i_2;

import coroutines.context.c_2;

import java.util.List;

import xi.t_2;

public interface MoreContentDao {
   // Suspending insert; the last parameter is the coroutine continuation.
   Object insertAll(List<MoreContentItem> items, c_2<? super t_2> continuation);

   /**
    * Has no continuation parameter, so unlike insertAll it runs to completion on the calling
    * thread.
    */
   void deleteByIds(List<String> ids);

   i_2 getAll();
}
