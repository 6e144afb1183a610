/*
 * Immutable value holding a unit count that defaults to zero.
 */
package com.pritarel.tma.base.models.shared

data class Availability (val units: Int = 0){

}
