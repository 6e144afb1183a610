/*
 * Prepares a Tesseract engine to read machine-readable zone text, on a background thread. If the
 * bundled "mrz" trained data is not yet in the cache's tessdata folder, it is copied there from
 * assets. The shared TessBaseAPI is then initialised against that data, and recognition is limited
 * to uppercase letters, digits and '<'. onPostExecute then runs on the main thread and calls the
 * activity's onOcrReady only on success; failures are just logged.
 */
package ocr

import android.os.AsyncTask
import android.util.Log

import com.googlecode.tesseract.android.TessBaseAPI
import com.ralrimex.passportScan.mrz.MrzScannerActivity

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal class OcrInitTask(
    private val callingActivity: MrzScannerActivity,
    private val baseApi: TessBaseAPI
) : AsyncTask<String, Void?, Boolean>() {
    /**
     * Passed as tessedit_char_whitelist so the engine only ever outputs these characters.
     */
    private val whitelist = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789<"
    /**
     * Used both for the asset path and as the language name given to init, so it must match the
     * "mrz.traineddata" file name.
     */
    private val trainedDataName = "mrz"



    override fun doInBackground(vararg params: String): Boolean {

        val cacheDir = callingActivity

        val trainedDataFile = File(cacheDir.cacheDir.absolutePath +"/tessdata/" + "$trainedDataName.traineddata")

        val tessdataDir = File(cacheDir.cacheDir.absolutePath + "/tessdata")


        // Copy the bundled trained data into the cache directory on first use
        if (!trainedDataFile.exists()) {
            try {
                if (!tessdataDir.exists()) {
                    tessdataDir.mkdir()
                }

                if (!trainedDataFile.exists() && !tessdataDir.exists()) {
                    Log.e("a", "Couldn't make directory $tessdataDir")
                    return false
                }

                val buff = ByteArray(1024)
                var read = 0
                // The copy goes to a ".tmp" file that is renamed only after the copy finishes, so
                // a half-written file never passes the exists() check on a later run.
                val tmpFile = File(trainedDataFile.path + ".tmp")
                val `in`: InputStream = cacheDir.assets.open("tessdata/$trainedDataName.traineddata")
                `in`.use {
                    FileOutputStream(tmpFile).use { out ->
                        while (`in`.read(buff).also { read = it } != -1) {
                            out.write(buff, 0, read)
                        }
                    }
                }
                if (!tmpFile.renameTo(trainedDataFile)) {
                    Log.e("a", "Couldn't move $tmpFile to $trainedDataFile")
                    return false
                }
            } catch (e: Exception) {
                // Copy failures are rethrown unchecked rather than returning false.
                throw RuntimeException(e)
            }
        }

        // Clears state left on the shared engine before it is initialised again.
        baseApi.clear()

        try {
            // init takes the folder that contains tessdata, not tessdata itself, with a trailing
            // separator.
            if (!baseApi.init(cacheDir.cacheDir.absolutePath + "${File.separator}", trainedDataName)) {
                Log.e("epassport", "Error: OCR engine failed to initialize")
                return false
            }
            baseApi.getInitLanguagesAsString()

            baseApi.setVariable("tessedit_unrej_any_wd", "1")
            // These three settings turn off Tesseract's document, system and frequency
            // dictionaries, so the output keeps the characters as recognised rather than corrected
            // toward words.
            baseApi.setVariable("tessedit_enable_doc_dict", "0")
            baseApi.setVariable("load_system_dawg", "0")
            baseApi.setVariable("load_freq_dawg", "0")
            baseApi.setVariable("tessedit_tess_adaptation_mode", "0")
            baseApi.setVariable("tessedit_char_whitelist", whitelist)
        } catch (iae: IllegalArgumentException) {
            Log.e("epassport", "Error:$iae")
            return false
        }

        return true
    }

    protected override fun onPostExecute(out: Boolean?) {
        super.onPostExecute(out)
        // out carries doInBackground's non-null result; false skips the callback.
        if (out!!) {
            callingActivity.onOcrReady()
        }
    }
}
