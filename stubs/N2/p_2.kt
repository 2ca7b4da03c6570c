// Stands in for kotlinx-coroutines' SendChannel.trySend, whose ChannelResult return value mangles
// its name for Java; hands the element on to the producer's channel and drops the result.
@file:JvmName("p_2")

package N2

import kotlinx.coroutines.channels.ProducerScope

fun o(scope: ProducerScope<Any?>, element: Any?) {
    scope.trySend(element)
}
