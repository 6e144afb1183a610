package com.pritarel.tma.base.models.change_password

/** The body of the password change call; the app sets none of its fields. */
class ChangePasswordRequest
