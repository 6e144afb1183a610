/*
 * Moves a StoreableObject's JSON between memory and a file in the app's private files directory,
 * named by getFileName. readFromFile passes the whole text to populateFromJson, and saveToFile
 * writes toJson's output.
 */
package com.pritarel.tma.base.data.local.storage

import android.content.Context

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class TMAStorageHelper {

    companion object {

        @Throws(IOException::class)
        fun readFromFile(context: Context, storeableObject: StoreableObject) {
            // A missing file surfaces as FileNotFoundException, which is an IOException.
            val json = context.openFileInput(storeableObject.getFileName()).bufferedReader().use { it.readText() }
            storeableObject.populateFromJson(json)
        }

        @Throws(IOException::class)
        fun saveToFile(context: Context, storeableObject: StoreableObject) {
            val file = File(context.filesDir, storeableObject.getFileName())
            val fw = FileWriter(file)
            val bw = BufferedWriter(fw)
            // FileWriter truncates any existing file, and use closes the BufferedWriter, which
            // flushes it.
            bw.use { it.write(storeableObject.toJson()) }
        }
    }

}
