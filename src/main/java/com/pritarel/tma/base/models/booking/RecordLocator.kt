/*
 * Pairs a system code with a record code, both mutable and empty by default.
 */
package com.pritarel.tma.base.models.booking

data class RecordLocator(var systemCode: String = "", var recordCode: String = "")
