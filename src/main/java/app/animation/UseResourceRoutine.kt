package app.animation

import app.coroutines.Scope
import app.interaction.InteractionEvent
import app.nodes.NodeUpdates

class UseResourceRoutine(private val body: Ripple, private val scope: RippleHost, private val resource: InteractionEvent) {
    suspend operator fun invoke(scope: Scope) {
        // The interaction must leave activeInteractions on every path, or the host keeps drawing
        // it.
        try {
            body.animate()
        } catch (e: Throwable) {
            // Release the interaction and refresh the host even when the animation fails
            val host = this.scope
            val interactions = host.activeInteractions
            val interaction = resource
            interactions.remove(interaction)
            val node = host
            NodeUpdates.refresh(node)
            // Rethrowing keeps cancellation and failures visible to the caller after cleanup.
            throw e
        }
        val host = this.scope
        val interactions = host.activeInteractions
        val interaction = resource
        interactions.remove(interaction)
        val node = host
        NodeUpdates.refresh(node)
    }
}
