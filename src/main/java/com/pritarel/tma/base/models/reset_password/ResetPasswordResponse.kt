/*
 * Response holding one link string, empty when none is given.
 */
package com.pritarel.tma.base.models.reset_password

data class ResetPasswordResponse(
   var link: String= ""
)
