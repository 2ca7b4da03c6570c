/*
 * Runs the ripple's animation and then releases the interaction, removing it from the host's
 * active set and invalidating its drawing; this cleanup happens on success and on any throwable,
 * including cancellation, which is rethrown afterwards.
 */
package app.animation

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.node.invalidateDraw

import kotlinx.coroutines.CoroutineScope

class UseResourceRoutine(private val body: Ripple, private val scope: RippleHost, private val resource: Interaction) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            body.animate()
        } catch (e: Throwable) {
            // Release the interaction and refresh the host even when the animation fails
            val host = this.scope
            val interactions = host.activeInteractions
            val interaction = resource
            interactions.remove(interaction)
            val node = host
            node.invalidateDraw()
            throw e
        }
        // Here this.scope is the RippleHost field, which the CoroutineScope parameter of the same
        // name shadows inside invoke.
        val host = this.scope
        val interactions = host.activeInteractions
        val interaction = resource
        interactions.remove(interaction)
        val node = host
        node.invalidateDraw()
    }
}
