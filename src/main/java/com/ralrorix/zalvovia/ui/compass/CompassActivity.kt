/*
 * Shows a live compass heading. Sensor readings become an azimuth in degrees, and updateHeading
 * smooths it, writes one of eight direction names plus whole degrees into tvDirection, and
 * rotates compassDial to match. The rotation vector sensor is used when present; otherwise
 * accelerometer and magnetometer readings are buffered and combined once both have arrived.
 * onResume registers only the sensors for the chosen path and onPause removes the listener, so
 * readings arrive only while the activity is in the foreground.
 */
package com.ralrorix.zalvovia.ui.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import com.ralrorix.zalvovia.databinding.ActivityCompassBinding

class CompassActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCompassBinding
    private lateinit var sensorManager: SensorManager
    private var rotationSensor: Sensor? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null

    /**
     * Row-major 3x3 matrices filled by SensorManager; orientation receives azimuth, pitch and roll
     * in radians, and only index 0 is read.
     */
    private val rotationMatrix = FloatArray(9)
    private val deviceRotation = FloatArray(9)
    private val orientation = FloatArray(3)
    private val accelValues = FloatArray(3)
    private val magnetValues = FloatArray(3)
    /**
     * Each flag turns true on that sensor's first reading and stays true, so later events reuse
     * the other sensor's most recent values.
     */
    private var accelReady = false
    private var magnetReady = false

    /**
     * azimuth is the smoothed heading and is never wrapped, so it can pass ±360; lastRotation is
     * the angle the previous animation ended at.
     */
    private var azimuth = 0f
    private var lastRotation = 0f

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_ROTATION_VECTOR -> {
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                    SensorManager.getOrientation(rotationMatrix, orientation)
                    // orientation[0] lies between -π and π radians, so newAzimuth lies between
                    // -180 and 180 degrees.
                    val newAzimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    updateHeading(newAzimuth)
                }
                Sensor.TYPE_ACCELEROMETER -> {
                    System.arraycopy(event.values, 0, accelValues, 0, accelValues.size)
                    accelReady = true
                }
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    System.arraycopy(event.values, 0, magnetValues, 0, magnetValues.size)
                    magnetReady = true
                }
            }

            // Without a rotation vector sensor, derive the heading from accelerometer and magnetometer
            if (rotationSensor == null && accelReady && magnetReady) {
                // getRotationMatrix returns false when it cannot build a matrix; that event is
                // dropped and the heading stays unchanged.
                val success = SensorManager.getRotationMatrix(
                    deviceRotation,
                    null,
                    accelValues,
                    magnetValues
                )
                if (success) {
                    SensorManager.getOrientation(deviceRotation, orientation)
                    val newAzimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    updateHeading(newAzimuth)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        binding.btnBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        rotationSensor?.let {
            sensorManager.registerListener(
                sensorListener,
                it,
                SensorManager.SENSOR_DELAY_UI
            )
        }
        // This is the same condition the listener checks; with none of the three sensors present,
        // nothing is registered and the heading is never set.
        if (rotationSensor == null) {
            accelerometer?.let {
                sensorManager.registerListener(
                    sensorListener,
                    it,
                    SensorManager.SENSOR_DELAY_UI
                )
            }
            magnetometer?.let {
                sensorManager.registerListener(
                    sensorListener,
                    it,
                    SensorManager.SENSOR_DELAY_UI
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(sensorListener)
    }

    private fun updateHeading(newAzimuth: Float) {
        // Smooth toward the new heading, always turning the shorter way round
        var diff = newAzimuth - azimuth
        // Wraps diff into -180..180: azimuth 170 and newAzimuth -170 give diff -340, raised to 20,
        // so azimuth moves 15% of that to 173 instead of swinging back through 0.
        while (diff > 180f) diff -= 360f
        while (diff < -180f) diff += 360f
        azimuth += diff * 0.15f

        // Kotlin's % keeps the sign, so adding 360 and applying % again maps -30 to 330 and 725 to
        // 5.
        val displayAzimuth = ((azimuth % 360f) + 360f) % 360f
        // Eight 45-degree sectors centred on 0, 45, ... 315; the first branch covers the sector
        // that straddles 0.
        val direction = when {
            displayAzimuth < 22.5f || displayAzimuth >= 337.5f -> "北"
            displayAzimuth < 67.5f -> "东北"
            displayAzimuth < 112.5f -> "东"
            displayAzimuth < 157.5f -> "东南"
            displayAzimuth < 202.5f -> "南"
            displayAzimuth < 247.5f -> "西南"
            displayAzimuth < 292.5f -> "西"
            else -> "西北"
        }
        binding.tvDirection.text = "$direction ${displayAzimuth.toInt()}°"

        // Turns compassDial about its centre from the last end angle to -azimuth; because azimuth
        // is unwrapped, the target never jumps by 360 and the view never spins the long way.
        val rotation = RotateAnimation(
            lastRotation,
            -azimuth,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 120
            // Keeps the final angle after the 120 ms run instead of snapping back to the unrotated
            // layout.
            fillAfter = true
        }
        binding.compassDial.startAnimation(rotation)
        lastRotation = -azimuth
    }
}
