/*
 * Handles sensor events in one of two modes fixed at construction. Case 0 turns a dialog's screen
 * orientation to match how the device is held. Case 1 reports shakes to a detector held in owner.
 * The no-argument constructor leaves owner null, so case 1 does nothing until owner is set to a
 * ShakeDetector. Case 1 returns early while CrashShield reports a crash for this listener, and any
 * error it throws goes to CrashShield.handle.
 */
package app.detail.compose

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import life.enerjoy.alarm.main.library.workout.WorkoutVideoDialog
import safety.CrashShield
import shake.ShakeDetector
import kotlin.math.abs
import kotlin.math.sqrt

/** Case 0 rotates a [WorkoutVideoDialog] with the device; case 1 reports shakes to a [ShakeDetector]. */
class MotionSensorListener : SensorEventListener {
    @JvmField
    val case: Int

    @JvmField
    var owner: Any? = null

    constructor() {
        case = 1
    }

    constructor(owner: WorkoutVideoDialog) {
        case = 0
        this.owner = owner
    }

    private fun ignoreAccuracy(sensor: Sensor?, accuracy: Int) {}

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (case) {
            0 -> {}
            else -> {
                if (CrashShield.isCrashing(this)) {
                    return
                }
                try {
                    // Accuracy changes are ignored.
                } catch (e: Throwable) {
                    CrashShield.handle(e, this)
                }
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (case) {
            0 -> {
                val dialog = owner as WorkoutVideoDialog
                if (event != null) {
                    val values = event.values
                    // Starts at 0, landscape. Examples: x 9.5 and y 0.5 give 0; x -9.5 and y 0.5
                    // give 8; x 0.3 and y 9.7 give 1, which is portrait in Android's constants.
                    var screenOrientation = 0
                    val x = values[0]
                    val y = values[1]
                    // Readings where both axes are nearly equal are ambiguous and skipped.
                    if (!(abs(x - y) <= 1.0f)) {
                        if (abs(x) > abs(y)) {
                            // 0 is landscape, 8 is reverse landscape.
                            if (!(x > 0.0f)) {
                                screenOrientation = 8
                            }
                        } else {
                            screenOrientation = 1
                        }
                        // Requests a new orientation only on a change and records it in
                        // defaultOrientation, so repeated readings in the same pose send no
                        // further requests. If p() returns null, only the stored value changes.
                        if (screenOrientation != dialog.defaultOrientation) {
                            dialog.p()?.requestedOrientation = screenOrientation
                            dialog.defaultOrientation = screenOrientation
                        }
                    }
                }
            }
            else -> {
                if (CrashShield.isCrashing(this)) {
                    return
                }
                try {
                    val detector = owner as ShakeDetector?
                    if (detector != null) {
                        // A null event throws here, and the error is caught below.
                        val values = event!!.values
                        // Acceleration in units of standard gravity.
                        val x = (values[0] / 9.80665f).toDouble()
                        val y = (values[1] / 9.80665f).toDouble()
                        val z = (values[2] / 9.80665f).toDouble()
                        // Example: readings of 20, 10 and 9.8 give about 2.04, 1.02 and 1.00 g, a
                        // magnitude near 2.49. That is above 2.3, so onShake fires; a device at
                        // rest reads about 1.0 and does not.
                        val acceleration = sqrt(z * z + (y * y + x * x))
                        val shakeThreshold = 2.3
                        if (acceleration > shakeThreshold) {
                            detector.onShake()
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handle(e, this)
                }
            }
        }
    }
}
