/*
 * A process-wide registry of sensor listeners keyed by owner, shared through holder together with
 * their SensorManager.
 */
package sensor

import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** A sensor listener registered through [SensorHelper]. */
interface SensorListener : SensorEventListener

/**
 * Keeps the sensor listeners registered per owner, and the sensor manager they were registered with.
 */
class SensorHelper {
    val listeners = HashMap<Any, SensorListener>()
    var sensorManager: SensorManager? = null

    companion object {
        @JvmField
        val holder = SensorHelper()
    }
}
