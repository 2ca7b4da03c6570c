package app.location

import android.content.Context
import android.view.OrientationEventListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Offers each device orientation reading, in degrees, to the sink; readings taken while the device
 * lies flat (ORIENTATION_UNKNOWN) are left out.
 */
class OrientationSensorListener(private val sink: ProducerScope<Int>, context: Context) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation != ORIENTATION_UNKNOWN) {
            // trySend never blocks the sensor callback. A reading that cannot be buffered is
            // dropped.
            sink.trySend(orientation)
        }
    }
}
