package controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.camera2.BlurParametersContent
import app.camera2.GestureCollector
import app.camera2.GestureMode
import app.camera2.OverlayAction
import no.obmevel.tiltshift.effect.BlurParameters

// Each public composable here is only a restart group (no compiler groups) around a private,
// non-restartable body; the Java restart lambda given to updateScope runs it again when a
// state read in the body changes.

/**
 * The tilt-shift overlay over the preview: draws the focus guide and turns drags and pinches into
 * new parameters or a zoom scale, as GestureCollector decides.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun TiltShiftOverlay(params: BlurParameters, onParamsChange: (BlurParameters) -> Unit, onZoomScale: (Float) -> Unit, modifier: Modifier?) {
    // The group key must stay the same on every run, or the runtime cannot match this group with
    // what it stored on earlier runs.
    val composer = currentComposer.startRestartGroup(-470642354)
    overlay(params, onParamsChange, onZoomScale, modifier)
    // endRestartGroup returns null when the body needs no restart, and then no restart lambda is
    // registered.
    composer.endRestartGroup()?.updateScope(BlurParametersContent(params, onParamsChange, onZoomScale, modifier, 0, 1) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun overlay(params: BlurParameters, onParamsChange: (BlurParameters) -> Unit, onZoomScale: (Float) -> Unit, modifier: Modifier?) {
    // The gesture mode starts as NONE and is kept across recompositions.
    val modeState = remember { mutableStateOf(GestureMode.NONE) }
    // The gesture loop outlives recompositions, so it reads the latest values through these.
    val paramsState = remember { mutableStateOf(params) }.apply { value = params }
    val changeState = remember { mutableStateOf(onParamsChange) }.apply { value = onParamsChange }
    val zoomState = remember { mutableStateOf(onZoomScale) }.apply { value = onZoomScale }
    // Only the first letter of the mode name stays upper case, so a name like "ABC_DE" becomes
    // "Abc_de".
    val modeName = params.mode.name.lowercase().replaceFirstChar { it.uppercase() }
    // pointerInput is keyed on Unit, so new params never restart the gesture coroutine. That is
    // why the coroutine reads them through the states above.
    Canvas(
        (modifier ?: Modifier).fillMaxSize()
            .pointerInput(Unit, GestureCollector(modeState, paramsState, changeState, zoomState))
            .semantics(properties = OverlayAction(0, modeName) as (SemanticsPropertyReceiver) -> Unit),
        OverlayAction(1, params) as DrawScope.() -> Unit
    )
}
