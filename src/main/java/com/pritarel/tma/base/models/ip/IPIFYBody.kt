/*
 * Holds one IP address as a nullable string, the class's only field.
 */
package com.pritarel.tma.base.models.ip

data class IPIFYBody(val ip: String?)
