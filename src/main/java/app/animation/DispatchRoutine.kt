package app.animation

import app.coroutines.Scope
import app.flows.EventFlow
import app.flows.ForwardingCollector
import app.interaction.InteractionStream

class DispatchRoutine(private val input: InteractionStream, private val action: InteractionHandler) {
    suspend operator fun invoke(scope: Scope) {
        val context = scope
        val events = input.events
        // Each event from the stream is handed to the action within this scope until the flow
        // completes or is cancelled.
        val collector = ForwardingCollector(action, context, 1)
        EventFlow.collect(events, collector)
    }
}
