package app.location

import android.app.Application
import android.view.OrientationEventListener
import app.channels.ChannelClose
import app.channels.ProducerChannel
import app.channels.ProducerSink
import app.compose.SwitchAction

class OrientationListenerRoutine(private val owner: LocationCallbackImpl) {
    suspend operator fun invoke(sink: ProducerSink): Unit {
        val context = owner.application as Application
        // Readings are pushed to the sink by the listener itself once enabled.
        val orientationListener: OrientationEventListener = OrientationSensorListener(sink, context)
        orientationListener.enable()
        // An initial 0 is offered so collectors get a value before the first sensor event.
        val initialOrientation = 0
        val channel = sink as ProducerChannel
        val value = initialOrientation
        channel.offer(value)
        val closeChannel = sink as ProducerChannel
        val closeKind = 6
        val closeListener = orientationListener
        // On close the listener is disabled, so the sensor stops when collection ends.
        val onClose = SwitchAction(closeKind, closeListener)
        ChannelClose.awaitClose(closeChannel, onClose)
    }
}
