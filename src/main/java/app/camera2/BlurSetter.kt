/*
 * Switches the blur mode: the current parameters are copied with the new mode, passed to the view
 * model, and followed by a predefined click vibration.
 */
package app.camera2

import android.os.VibrationEffect
import androidx.compose.runtime.MutableState
import no.obmevel.tiltshift.effect.BlurMode
import no.obmevel.tiltshift.effect.BlurParameters

/**
 * Utility to update [BlurParameters] and trigger haptic feedback.
 */
class BlurSetter(
    private val viewModel: EditorViewModel,
    private val parametersState: MutableState<BlurParameters>
) : (BlurMode) -> Unit {
    override fun invoke(mode: BlurMode) {
        val currentParams = parametersState.value
        // Only the mode changes; every other field keeps the state's current value.
        val newParams = currentParams.copy(mode = mode)
        
        viewModel.setBlurParameters(newParams)
        
        // Trigger haptic feedback
        val vibrator = viewModel.vibrator
        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    }
}
