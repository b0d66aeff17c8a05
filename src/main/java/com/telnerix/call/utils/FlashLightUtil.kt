package com.telnerix.call.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

/**
 * Flashes the camera torch while an incoming call is announced.
 */
class FlashLightUtil private constructor() {
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private var torchOn = false

    private val blink = object : Runnable {
        override fun run() {
            setTorch(!torchOn)
            handler.postDelayed(this, BLINK_MS)
        }
    }

    /** Stops the flashing and leaves the torch off; posted as a Runnable where the caller needs one. */
    val stopFlashingOn = Runnable { stopFlashing() }

    fun init(context: Context) {
        if (cameraManager != null) return
        cameraManager = (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).also { manager ->
            cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        }
    }

    fun startFlashing() {
        handler.removeCallbacks(blink)
        handler.post(blink)
    }

    fun stopFlashing() {
        handler.removeCallbacks(blink)
        setTorch(false)
    }

    private fun setTorch(on: Boolean) {
        val id = cameraId ?: return
        try {
            cameraManager?.setTorchMode(id, on)
            torchOn = on
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val BLINK_MS = 300L
        private val flashLight by lazy { FlashLightUtil() }
        fun getInstance() = flashLight
    }
}
