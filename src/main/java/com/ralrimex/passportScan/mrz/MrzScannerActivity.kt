package com.ralrimex.passportScan.mrz

import android.content.Intent
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import androidx.appcompat.app.AppCompatActivity
import app.camera.CameraController
import app.ocr.CaptureHandler
import app.scan.ScanHint
import com.googlecode.tesseract.android.TessBaseAPI
import com.ralrimex.android.flyone.R
import ocr.OcrFailure
import ocr.OcrInitTask
import ocr.OcrResult
import travel.document.Passport
import java.io.IOException

/**
 * Reads the machine readable zone of a passport or an identity card through the camera. The first
 * frame whose text holds a valid MRZ ends the scan with RESULT_OK and the document as a Passport
 * under MRZ_RESULT_CODE.
 */
class MrzScannerActivity : AppCompatActivity(), SurfaceHolder.Callback {

    lateinit var binding: MrzScannerBinding
    lateinit var cameraController: CameraController
    var tessApi: TessBaseAPI? = null
    var lastResult: OcrResult? = null

    private var captureHandler: CaptureHandler? = null
    private var ocrReady = false
    private var surfaceHolder: SurfaceHolder? = null
    private lateinit var orientationListener: OrientationEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MrzScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraController = CameraController(application)
        binding.viewfinder.cameraManager = cameraController
        binding.hintText.text = ScanHint.text
        binding.preview.holder.addCallback(this)
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return
                cameraController.sensorOrientation = orientation
                binding.viewfinder.invalidate()
            }
        }
        tessApi = TessBaseAPI().also { OcrInitTask(this, it).execute() }
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
        startScan()
    }

    override fun onPause() {
        orientationListener.disable()
        stopScan()
        super.onPause()
    }

    override fun onDestroy() {
        tessApi?.end()
        super.onDestroy()
    }

    /** Called by OcrInitTask once the engine is set up. */
    fun onOcrReady() {
        ocrReady = true
        startScan()
    }

    /** Starts the camera and the decode loop once both the engine and the preview surface exist. */
    private fun startScan() {
        val holder = surfaceHolder ?: return
        if (!ocrReady || captureHandler != null || isFinishing) return
        try {
            cameraController.openCamera(holder)
            captureHandler = CaptureHandler(this)
        } catch (e: IOException) {
            binding.statusText.setText(R.string.mrz_camera_unavailable)
        } catch (e: RuntimeException) {
            binding.statusText.setText(R.string.mrz_camera_unavailable)
        }
    }

    private fun stopScan() {
        captureHandler?.quitSynchronously2()
        captureHandler = null
        cameraController.camera?.release()
        cameraController.camera = null
    }

    /** A frame's text: ends the scan when it holds a valid MRZ, else the loop goes on. */
    fun showResult(result: OcrResult) {
        lastResult = result
        val record = MrzRecord.parse(result.text) ?: return
        captureHandler?.pauseContinuous()
        setResult(RESULT_OK, Intent().putExtra(MRZ_RESULT_CODE, Passport(record)))
        finish()
    }

    fun showFailure(failure: OcrFailure) {
        binding.statusText.setText(R.string.mrz_waiting)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        startScan()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
    }

    companion object {
        const val MRZ_RESULT_CODE = "MRZ_RESULT_CODE"
    }
}
