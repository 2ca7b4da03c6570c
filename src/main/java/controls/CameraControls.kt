@file:JvmName("CameraControls")

package controls

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.indeterminateCircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera2.BlurAnimationContent
import app.camera2.BlurModeSelector
import app.camera2.BlurParametersContent
import app.camera2.CaptureButtonContent
import app.camera2.CaptureSemantics
import app.camera2.ChipSemantics
import app.camera2.EditorComposables
import app.camera2.EffectContentLambda
import app.camera2.LabeledValueSemantics
import app.camera2.SliderControlContent
import app.camera2.SliderFormatter
import app.camera2.StringOrZoomContent
import kotlin.math.PI
import no.obmevel.tiltshift.effect.BlurMode
import no.obmevel.tiltshift.effect.BlurParameters

// Each public composable here is only a restart group (no compiler groups) around a private,
// non-restartable body; the Java restart lambda given to updateScope runs it again when a
// state read in the body changes.

/**
 * The blur panel: one slider per parameter (aspect ratio only for RADIAL, which alone has an
 * ellipse) and a reset button.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun ControlPanel(params: BlurParameters, onParamsChange: (BlurParameters) -> Unit, onReset: () -> Unit, modifier: Modifier?) {
    val composer = currentComposer.startRestartGroup(-1086454507)
    controlPanel(params, onParamsChange, onReset, modifier)
    composer.endRestartGroup()?.updateScope(BlurParametersContent(params, onParamsChange, onReset, modifier, 0, 0) as (Composer, Int) -> Unit)
}

@Composable
@NonRestartableComposable
private fun controlPanel(params: BlurParameters, onParamsChange: (BlurParameters) -> Unit, onReset: () -> Unit, modifier: Modifier?) {
    // Alpha 0x99 gives a panel of about 60% opaque black.
    Column((modifier ?: Modifier).fillMaxWidth().background(Color(0x99000000), RoundedCornerShape(16.dp)).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Blur controls", Modifier.weight(1f), Color.White, 14.sp)
            IconButton(onReset) { EditorComposables.resetContent.invoke(currentComposer, 0) }
        }
        // Each slider shows the value from params. It moves only once the caller passes the
        // changed parameters back in, since the lambda just reports a modified copy.
        SliderControl("Blur", params.blurAmount, BlurParameters.MIN_BLUR..BlurParameters.MAX_BLUR, { onParamsChange(params.withBlurAmount(it)) }, formatter(2))
        SliderControl("Size", params.size, BlurParameters.MIN_SIZE..BlurParameters.MAX_SIZE, { onParamsChange(params.withSize(it)) }, formatter(3))
        SliderControl("Falloff", params.falloff, BlurParameters.MIN_FALLOFF..BlurParameters.MAX_FALLOFF, { onParamsChange(params.withFalloff(it)) }, formatter(4))
        if (params.mode == BlurMode.RADIAL) {
            SliderControl("Aspect", params.aspectRatio, BlurParameters.MIN_ASPECT..BlurParameters.MAX_ASPECT, { onParamsChange(params.withAspectRatio(it)) }, formatter(5))
        }
        // The range is -π/2..π/2 radians, about -1.571..1.571, a half turn in all.
        SliderControl("Angle", params.angle, (-PI / 2).toFloat()..(PI / 2).toFloat(), { onParamsChange(params.withAngle(it)) }, formatter(6))
    }
}

@Suppress("UNCHECKED_CAST")
private fun formatter(kind: Int) = SliderFormatter(kind) as (Float) -> String

/** The round shutter; a spinner replaces its centre and clicks are ignored while processing. */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun CaptureButton(processing: Boolean, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    val composer = currentComposer.startRestartGroup(-997198174)
    captureButton(processing, enabled, onClick, modifier)
    composer.endRestartGroup()?.updateScope(CaptureButtonContent(processing, enabled, onClick, modifier, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun captureButton(processing: Boolean, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    // Modifier order matters. The border is drawn on the full 72 dp, then the padding insets the
    // fill to 72 - 2×8 = 56 dp. Clicks and semantics apply to that inner 56 dp circle only.
    Box(
        (modifier ?: Modifier).size(72.dp).border(4.dp, Color.White, CircleShape).padding(8.dp)
            .background(if (enabled) Color.White else Color.Gray, CircleShape)
            .clickable(enabled = enabled && !processing, onClick = onClick)
            .semantics(properties = CaptureSemantics(processing) as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit),
        contentAlignment = Alignment.Center
    ) {
        // The 32 dp spinner sits centred in the 56 dp fill.
        if (processing) indeterminateCircularProgressIndicator(Modifier.size(32.dp), Color.Black, 4.dp, Color.Transparent, StrokeCap.Square)
    }
}

/** The last saved photo, shown once there is one; a tap opens it. */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun LastPhotoThumbnail(bitmap: Bitmap?, onClick: () -> Unit, modifier: Modifier?) {
    val composer = currentComposer.startRestartGroup(1166110165)
    lastPhotoThumbnail(bitmap, onClick, modifier)
    composer.endRestartGroup()?.updateScope(EffectContentLambda(bitmap, onClick, modifier, 0, 0) as (Composer, Int) -> Unit)
}

@Composable
@NonRestartableComposable
private fun lastPhotoThumbnail(bitmap: Bitmap?, onClick: () -> Unit, modifier: Modifier?) {
    // The thumbnail animates in and out as the bitmap goes from null to set and back.
    AnimatedVisibility(bitmap != null, modifier ?: Modifier) { BlurAnimationContent(bitmap, 1, onClick).invoke(this, currentComposer, 0) }
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun BlurModeToggle(mode: BlurMode, onModeChange: (BlurMode) -> Unit, modifier: Modifier?) {
    val composer = currentComposer.startRestartGroup(950128670)
    blurModeToggle(mode, onModeChange, modifier)
    composer.endRestartGroup()?.updateScope(EffectContentLambda(mode, onModeChange, modifier, 0, 1) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun blurModeToggle(mode: BlurMode, onModeChange: (BlurMode) -> Unit, modifier: Modifier?) {
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Selection is by equality with the current mode, so at most one chip is highlighted.
        ModeButton("Linear", mode == BlurMode.LINEAR, BlurModeSelector(0, onModeChange) as () -> Unit)
        ModeButton("Radial", mode == BlurMode.RADIAL, BlurModeSelector(1, onModeChange) as () -> Unit)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun ModeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    val composer = currentComposer.startRestartGroup(1533124165)
    modeButton(label, selected, onClick)
    composer.endRestartGroup()?.updateScope(StringOrZoomContent(label, selected, onClick, 0, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun modeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.background(if (selected) Color.White else Color(0x66000000), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 6.dp)
            .semantics(properties = ChipSemantics(0, label, selected) as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit),
        if (selected) Color.Black else Color.White, 14.sp
    )
}

/** A labelled slider; onValueChange gets each new value, formatter gives the value's text. */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun SliderControl(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onValueChange: (Float) -> Unit, formatter: (Float) -> String) {
    val composer = currentComposer.startRestartGroup(1511966978)
    sliderControl(label, value, range, onValueChange, formatter)
    composer.endRestartGroup()?.updateScope(SliderControlContent(label, value, range, onValueChange, formatter, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun sliderControl(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onValueChange: (Float) -> Unit, formatter: (Float) -> String) {
    Column(Modifier.semantics(properties = LabeledValueSemantics(label, formatter, value) as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit)) {
        Row {
            Text(label, Modifier.weight(1f), Color.White, 13.sp)
            Spacer(Modifier.width(8.dp))
            // The text is formatted at composition. It changes only when the caller feeds the new
            // value back.
            Text(formatter(value), color = Color.White, fontSize = 13.sp)
        }
        // onValueChange fires on every drag step, so a fresh parameters copy is sent for each
        // step.
        Slider(value, onValueChange, valueRange = range)
    }
}
