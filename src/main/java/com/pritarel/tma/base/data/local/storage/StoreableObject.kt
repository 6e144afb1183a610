/*
 * Base for objects kept as JSON in a file they name; fillFromJson has TMAStorageHelper read that
 * file and feed its text to populateFromJson.
 */
package com.pritarel.tma.base.data.local.storage

import android.content.Context

import java.io.IOException

abstract class StoreableObject {
    abstract fun toJson(): String
    abstract fun populateFromJson(json: String)
    abstract fun getFileName(): String

    fun saveAsJson() {
        // empty
    }

    @Throws(IOException::class)
    fun fillFromJson(context: Context) {
        TMAStorageHelper.readFromFile(context, this)
    }
}
