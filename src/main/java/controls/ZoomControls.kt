package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera2.ChipSemantics
import app.camera2.StringOrZoomContent
import app.camera2.TargetAction
import app.camera2.ZoomLabelSemantics
import app.camera2.ZoomPreset
import app.camera2.ZoomReadoutContent
import app.camera2.ZoomSelectorContent
import kotlin.math.abs

// Each public composable here is only a restart group (no compiler groups) around a private,
// non-restartable body; the Java restart lambda given to updateScope runs it again when a
// state read in the body changes.

/** The zoom presets offered where the camera's zoom range reaches them. */
private val presets = listOf(ZoomPreset(1f, "1"), ZoomPreset(2f, "2"), ZoomPreset(5f, "5"))

/** A zoom preset chip, highlighted while the camera is at its zoom. */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun ZoomChip(preset: ZoomPreset, selected: Boolean, onClick: () -> Unit) {
    // The same pattern applies: a stable key, and a restart lambda only when endRestartGroup
    // returns one.
    val composer = currentComposer.startRestartGroup(1626828096)
    zoomChip(preset, selected, onClick)
    composer.endRestartGroup()?.updateScope(StringOrZoomContent(preset, selected, onClick, 0, 1) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun zoomChip(preset: ZoomPreset, selected: Boolean, onClick: () -> Unit) {
    // A chip for a preset labelled "2" reads "2x". When selected it is white on black text;
    // otherwise it has a 0x66 alpha (about 40%) black background with white text.
    Text(
        preset.label + "x",
        Modifier.background(if (selected) Color.White else Color(0x66000000), CircleShape)
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp)
            .semantics(properties = ChipSemantics(1, preset, selected) as (SemanticsPropertyReceiver) -> Unit),
        if (selected) Color.Black else Color.White, 13.sp
    )
}

/** The zoom controls: the preset chips within [minZoom, maxZoom] and a slider over that range. */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun ZoomSelector(zoom: Float, minZoom: Float, maxZoom: Float, onZoomChange: (Float) -> Unit, modifier: Modifier?) {
    val composer = currentComposer.startRestartGroup(-263687983)
    zoomControls(zoom, minZoom, maxZoom, onZoomChange, modifier)
    composer.endRestartGroup()?.updateScope(ZoomSelectorContent(zoom, minZoom, maxZoom, onZoomChange, modifier, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun zoomControls(zoom: Float, minZoom: Float, maxZoom: Float, onZoomChange: (Float) -> Unit, modifier: Modifier?) {
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both bounds are inclusive. For example, the range 1..2 shows the 1x and 2x chips but
            // not 5x.
            for (preset in presets.filter { it.zoom in minZoom..maxZoom }) {
                // The 0.05 tolerance means zoom 1.96 selects 2x but 1.94 does not. Presets are at
                // least 1 apart, so at most one chip is selected.
                ZoomChip(preset, abs(zoom - preset.zoom) < 0.05f, TargetAction(onZoomChange, 1, preset) as () -> Unit)
            }
        }
        // coerceIn throws when maxZoom is below minZoom. When the bounds are equal the slider has
        // nothing to span, so in both cases it is left out.
        if (maxZoom > minZoom) {
            // Clamping keeps the thumb at an end when the reported zoom lies outside the range.
            Slider(zoom.coerceIn(minZoom, maxZoom), onZoomChange, valueRange = minZoom..maxZoom)
        }
    }
}

/** The current zoom as "N.Nx". */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun ZoomReadout(zoom: Float, modifier: Modifier?) {
    val composer = currentComposer.startRestartGroup(-2024849337)
    zoomReadout(zoom, modifier)
    composer.endRestartGroup()?.updateScope(ZoomReadoutContent(zoom, modifier, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun zoomReadout(zoom: Float, modifier: Modifier?) {
    // String.format uses the default locale, so some devices show "2,0x" instead of "2.0x". %.1f
    // rounds, so 2.04 gives "2.0x".
    Text(
        String.format("%.1fx", zoom),
        (modifier ?: Modifier).background(Color(0x66000000), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp)
            .semantics(properties = ZoomLabelSemantics(zoom) as (SemanticsPropertyReceiver) -> Unit),
        Color.White, 13.sp
    )
}
