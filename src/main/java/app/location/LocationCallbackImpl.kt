package app.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Location callback of LocationUpdatesRoutine: offers the newest fix of each result to the sink.
 */
class LocationCallbackImpl(val kind: Int, private val sink: ProducerScope<Location?>) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // trySend never suspends the callback thread. A fix that cannot be buffered is dropped,
        // and lastLocation may be null.
        sink.trySend(result.lastLocation)
    }
}
