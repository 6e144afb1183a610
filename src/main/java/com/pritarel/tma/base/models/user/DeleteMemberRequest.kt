package com.pritarel.tma.base.models.user

/** The body of the member deletion call; the app sets none of its fields. */
class DeleteMemberRequest
