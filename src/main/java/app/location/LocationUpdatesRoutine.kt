package app.location

import android.app.Application
import android.os.Looper
import android.os.WorkSource
import android.util.Log
import app.adapters.ListenerAdapter
import app.apicalls.ApiCall
import app.callbacks.CloseCallback
import app.callbacks.ScopeCallback
import app.channels.ChannelClose
import app.channels.EmptyCloseBlock
import app.channels.ProducerChannel
import app.channels.ProducerSink
import app.checks.ArgumentCheck
import app.compat.PermissionCheck
import app.features.FeatureSets
import app.fused.LocationClient
import app.providers.LocationProvider
import app.tasks.ExecutorSet
import app.tasks.SuccessListenerEntry
import com.google.android.gms.location.LocationRequest

/**
 * Streams location fixes into the sink until the channel closes; emits null when permission is
 * missing or revoked.
 */
class LocationUpdatesRoutine(private val owner: LocationProvider) {
    suspend operator fun invoke(sink: ProducerSink): Unit {
        val context = owner.application as Application
        val client = owner.locationClient as LocationClient
        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

        // PermissionCheck returns 0 for granted, so either fine or coarse location is enough to
        // request updates.
        if (PermissionCheck.check(context, permissions[0]) == 0 || PermissionCheck.check(context, permissions[1]) == 0) {
            val intervalMillis = 30000L
            ArgumentCheck.check("intervalMillis must be greater than or equal to 0", intervalMillis >= 0L)
            val minInterval = 10000L
            // The -1 branch never runs here; the minimum interval is capped at the interval, so
            // 10000 and 30000 give 10000.
            val minIntervalMillis = if (minInterval == -1L) 30000L else kotlin.comparisons.minOf(minInterval, intervalMillis)
            // Batching delay is at least 60 seconds and never shorter than the interval:
            // max(60000, 30000) is 60000.
            val maxDelayMillis = kotlin.comparisons.maxOf(60000L, intervalMillis)
            val unlimited = Long.MAX_VALUE
            val maxCount = Integer.MAX_VALUE
            val flag = true
            // The condition is always true, so the fallback interval equals intervalMillis, 30000.
            val fallbackInterval = if (-1L == -1L) intervalMillis else -1L
            val request = LocationRequest(102, intervalMillis, minIntervalMillis, maxDelayMillis, unlimited, unlimited, maxCount, 0.0f, flag, fallbackInterval, 0, 0, false, WorkSource(null as WorkSource?), null)
            val callback = LocationCallbackImpl(0, sink)

            try {
                // Updates are delivered on the main looper, so the callback runs on the main
                // thread.
                client.requestUpdates(request, callback, Looper.getMainLooper())
                val builder = ApiCall()
                val enabled = true
                builder.enabled = enabled
                val features = FeatureSets.LOCATION
                builder.features = features
                val code = 2414
                builder.code = code
                val builtAction = builder.action
                val builtEnabled = builder.enabled
                val builtCode = builder.code
                val apiCall = ApiCall(builder, builtAction, builtEnabled, builtCode)
                val mode = 0
                val target = client
                // The success listener forwards the task result into the sink; flushing runs any
                // listeners already queued when the task has completed.
                val task = target.call(mode, apiCall)
                val callbackKind = 2
                val callbackScope = sink
                val sendCallback = ScopeCallback(callbackKind, callbackScope)
                val adapter = ListenerAdapter(6, sendCallback)
                val executor = ExecutorSet.main
                val entry = SuccessListenerEntry(executor, adapter)
                task.listenerQueue.add(entry)
                val flush = task::flushListeners
                flush()
            } catch (e: SecurityException) {
                Log.w("LocationProvider", "Location permission revoked at runtime", e)
                val channel = sink as ProducerChannel
                val value = null
                channel.offer(value)
            }

            val closeOwner = owner
            val closeKind = 2
            val closeCallback = callback
            val onClose = CloseCallback(closeOwner, closeKind, closeCallback)
            // Suspends until the collector cancels; the close callback then removes this location
            // callback from the owner's client.
            ChannelClose.awaitClose(sink, onClose)
        } else {
            val channel = sink as ProducerChannel
            val value = null
            channel.offer(value)
            // No updates were registered, so closing has nothing to release.
            ChannelClose.awaitClose(channel, EmptyCloseBlock.INSTANCE)
        }

    }
}
