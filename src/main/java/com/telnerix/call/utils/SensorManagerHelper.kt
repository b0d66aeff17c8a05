package com.telnerix.call.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.telnerix.call.AccessibilityState

/**
 * 翻转静音: while registered, turning the phone face down stops the speech.
 */
class SensorManagerHelper private constructor() : SensorEventListener {
    private val sensorManager =
        AccessibilityState.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var registered = false

    fun register() {
        if (registered) return
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            registered = sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
        registered = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Gravity pulls along -z when the screen faces the ground.
        if (event.values[2] < -FACE_DOWN_GRAVITY) {
            TTS.instance.stop()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val FACE_DOWN_GRAVITY = 8f
        val instance by lazy { SensorManagerHelper() }
    }
}
