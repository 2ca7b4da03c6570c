/*
 * Streams device orientation values into a producer channel. It enables an
 * OrientationSensorListener bound to the channel, sends 0 as the starting value, and keeps the
 * producer suspended until the channel closes, at which point a SwitchAction holding the listener
 * runs.
 */
package app.location

import android.app.Application
import android.view.OrientationEventListener
import app.compose.SwitchAction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class OrientationListenerRoutine(private val owner: FileSaver) : suspend (ProducerScope<Int>) -> Unit {
    override suspend operator fun invoke(sink: ProducerScope<Int>): Unit {
        // The owner's application must be an Application instance, otherwise this cast throws.
        val context = owner.application as Application
        val orientationListener: OrientationEventListener = OrientationSensorListener(sink, context)
        orientationListener.enable()
        val initialOrientation = 0
        val channel = sink as ProducerScope<Int>
        val value = initialOrientation
        channel.trySend(value)
        val closeChannel = sink as ProducerScope<Int>
        val closeKind = 6
        val closeListener = orientationListener
        val onClose = SwitchAction(closeKind, closeListener)
        // The listener stays enabled while this suspends, and onClose receives it only once the
        // channel closes or is cancelled.
        closeChannel.awaitClose { onClose.invoke() }
    }
}
