/*
 * Wraps one subprogram name string in an immutable data value.
 */
package com.pritarel.tma.base.models.user

data class SubProgram(val subprogram: String)
