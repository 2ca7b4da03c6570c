/*
 * Feeds device locations into a producer channel. When fine or coarse permission is held, it
 * registers a callback for updates using a fixed-interval LocationRequest, issues a further client
 * call and queues a success listener that wraps the channel on the returned task. Then it suspends
 * until the channel closes and runs a TargetAction that holds the callback. A SecurityException
 * thrown during registration, or a missing permission, leads to a single null being sent instead.
 */
package app.location

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import app.adapters.ListenerAdapter
import app.apicalls.ApiCall
import app.camera2.TargetAction
import app.camera2.OverlayAction
import app.capture.DeviceHelper
import app.tasks.SuccessListenerEntry
import androidx.core.content.ContextCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.zzm
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import location.LocationServicesClient

class LocationUpdatesRoutine(private val owner: DeviceHelper) : suspend (ProducerScope<Location?>) -> Unit {
    override suspend operator fun invoke(sink: ProducerScope<Location?>): Unit {
        // The owner's primary must be an Application and its secondary a LocationServicesClient;
        // otherwise these casts throw before anything is sent.
        val context = owner.primary as Application
        val client = owner.secondary as LocationServicesClient
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Either fine or coarse location is enough to request updates.
        if (ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            val intervalMillis = 30000L
            Preconditions.checkArgument(intervalMillis >= 0L, "intervalMillis must be greater than or equal to 0")
            val minInterval = 10000L
            // With the 30000 ms interval, minIntervalMillis becomes min(10000, 30000) = 10000 and
            // maxDelayMillis becomes max(60000, 30000) = 60000, so updates may be batched and
            // delivered up to a minute late.
            val minIntervalMillis = if (minInterval == -1L) 30000L else kotlin.comparisons.minOf(minInterval, intervalMillis)
            val maxDelayMillis = kotlin.comparisons.maxOf(60000L, intervalMillis)
            val unlimited = Long.MAX_VALUE
            val maxCount = Integer.MAX_VALUE
            val flag = true
            // This always evaluates to intervalMillis, so the maximum accepted age of a location
            // is 30000 ms.
            val fallbackInterval = if (-1L == -1L) intervalMillis else -1L
            // The request uses balanced power, has no duration or update-count limit and no
            // minimum distance, waits for an accurate fix, and matches its granularity to the
            // permission that was granted.
            val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, intervalMillis).setMinUpdateIntervalMillis(minIntervalMillis).setMaxUpdateDelayMillis(maxDelayMillis).setDurationMillis(unlimited).setMaxUpdates(maxCount).setMinUpdateDistanceMeters(0.0f).setWaitForAccurateLocation(flag).setMaxUpdateAgeMillis(fallbackInterval).setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL).build()
            // The close action below receives this same instance, so the listener that was
            // registered is the one handed over at teardown.
            val callback = LocationCallbackImpl(0, sink)

            try {
                client.requestUpdates(request, callback, Looper.getMainLooper())
                val builder = ApiCall()
                val enabled = true
                builder.enabled = enabled
                val features = zzm.zzl
                builder.features = features
                val code = 2414
                builder.code = code
                val builtAction = builder.action
                val builtEnabled = builder.enabled
                val builtCode = builder.code
                // The built action, enabled flag and code are read back from the builder and
                // passed into a second ApiCall, together with the builder itself.
                val apiCall = ApiCall(builder, builtAction, builtEnabled, builtCode)
                val mode = 0
                val target = client
                val task = target.call(mode, apiCall)
                val callbackKind = 2
                val callbackScope = sink
                val sendCallback = OverlayAction(callbackKind, callbackScope)
                val adapter = ListenerAdapter(6, sendCallback)
                val executor = TaskExecutors.MAIN_THREAD
                val entry = SuccessListenerEntry(executor, adapter)
                // The entry pairs the listener adapter with the main-thread executor, and
                // flushListeners runs immediately after it is queued on the task.
                task.listenerQueue.add(entry)
                val flush = task::flushListeners
                flush()
            } catch (e: SecurityException) {
                // Permission can be revoked between the check and the request; sending null then
                // tells collectors that no location is available, and execution still reaches
                // awaitClose below.
                Log.w("LocationProvider", "Location permission revoked at runtime", e)
                val channel = sink as ProducerScope<Location?>
                val value = null
                channel.trySend(value)
            }

            val closeOwner = owner
            val closeKind = 2
            val closeCallback = callback
            val onClose = TargetAction(closeOwner, closeKind, closeCallback)
            // This suspends until the channel is closed or its collector cancels, and only then
            // runs onClose with the callback.
            sink.awaitClose { onClose.invoke() }
        } else {
            // Without either permission, collectors get one null value and the channel stays open
            // with no teardown action until it is closed.
            val channel = sink as ProducerScope<Location?>
            val value = null
            channel.trySend(value)
            channel.awaitClose()
        }

    }
}
