/*
 * Collects every interaction emitted by the source and hands each one, together with the
 * collecting coroutine scope, to the handler, suspending for as long as the flow keeps emitting.
 */
package app.animation

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DispatchRoutine(private val input: InteractionSource, private val action: InteractionHandler) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = scope
        val events = input.interactions
        val collector = FlowCollector<Interaction> { action(it, context) }
        events.collect(collector)
    }
}
