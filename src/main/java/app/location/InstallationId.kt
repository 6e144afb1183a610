/*
 * Gives the app a per-installation identifier. On first use a random UUID string is written to a
 * file in the app's files directory. Later calls, in this or a later process, read that file back,
 * and the text is cached in memory after the first read.
 */
package app.location

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.UUID

object InstallationId {

    var cachedId: String? = null

    /**
     * Synchronized so that two threads of one process cannot both see a missing file and write
     * different identifiers. Any I/O failure surfaces as an unchecked RuntimeException.
     */
    @Synchronized
    fun getInstallationId(context: Context): String? {
        if (cachedId == null) {
            val installation = File(context.filesDir, "INSTALLATION")
            try {
                if (!installation.exists()) {
                    writeNewInstallationId(installation)
                }
                cachedId = readFileText(installation)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        return cachedId
    }

    fun readFileText(file: File): String {
        val f = RandomAccessFile(file, "r")
        // Reads the whole file in one go; a UUID string written by this object is 36 bytes.
        val bytes = ByteArray(f.length().toInt())
        f.readFully(bytes)
        f.close()
        return String(bytes)
    }

    fun writeNewInstallationId(installation: File) {
        val out = FileOutputStream(installation)
        out.write(UUID.randomUUID().toString().toByteArray())
        out.close()
    }
}
