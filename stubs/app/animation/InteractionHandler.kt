// Stands in for material-ripple's internal interaction collector: a press adds a ripple to the host
// and animates it in the given scope.
package app.animation

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InteractionHandler(private val host: RippleHost) {
    operator fun invoke(interaction: Interaction, scope: CoroutineScope) {
        // Unlike material-ripple, releases and cancels are ignored here.
        if (interaction is PressInteraction.Press) {
            val ripple = Ripple()
            host.activeInteractions[interaction] = ripple
            scope.launch { UseResourceRoutine(ripple, host, interaction)(this) }
        }
    }
}
