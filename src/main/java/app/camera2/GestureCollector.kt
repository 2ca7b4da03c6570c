/*
 * Turns touch gestures into blur-parameter edits and zoom requests, one gesture at a time. Each
 * gesture starts at the first press and reads pointer events until no pointer is pressed or a
 * release arrives. A single pointer drags the focus position. With two or more pointers, the code
 * picks rotate, resize or zoom from how far their centroid lies from the focus. Current values are
 * read from parametersState, and results go out through the callbacks held in parametersSink and
 * zoomSink, while modeState holds the chosen mode and is reset to NONE at each gesture's start and
 * end.
 */
package app.camera2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import no.obmevel.tiltshift.effect.BlurMode
import no.obmevel.tiltshift.effect.BlurParameters

/**
 * Implements a suspend (PointerInputScope) -> Unit, so an instance can be passed wherever such a
 * lambda is expected.
 */
class GestureCollector(
    private val modeState: MutableState<GestureMode>,
    private val parametersState: MutableState<BlurParameters>,
    private val parametersSink: MutableState<(BlurParameters) -> Unit>,
    private val zoomSink: MutableState<(Float) -> Unit>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.awaitEachGesture {
            // With requireUnconsumed = false, a press that another handler already consumed still
            // starts a gesture.
            val start = awaitFirstDown(requireUnconsumed = false)
            modeState.value = GestureMode.NONE

            // Drag, resize and rotate are measured against this snapshot from the gesture's start,
            // so repeated events don't compound on values already sent.
            val startParams = parametersState.value

            var dragAnchor = start.position
            var dragAnchored = false
            var startAngle = 0f
            var sizeScale = 1f
            var rotationStarted = false
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val changes = event.changes
                    .filter { it.pressed }
                // All pointers are up, so the gesture ends.
                if (changes.isEmpty()) break



                val centroid = if (changes.size >= 2) {
                    event.calculateCentroid(useCurrent = true)
                } else changes.first().position


                if (changes.size >= 2) {

                    val change1 = changes[0]
                    val change2 = changes[1]
                    val pointer1 = change1.position
                    val pointer2 = change2.position

                    // Angle of the line through the first two pointers
                    val pointerAngle = atan2(
                        pointer2.y - pointer1.y,
                        pointer2.x - pointer1.x
                    )
                    // Centroid size is the mean distance of the pointers from their centroid, and
                    // current over previous gives this event's scale, e.g. 110 / 100 = 1.1; a zero
                    // on either side yields 1.
                    val currDist = event.calculateCentroidSize(useCurrent = true)
                    val prevDist = event.calculateCentroidSize(useCurrent = false)
                    val scale = if (prevDist == 0f || currDist == 0f) 1f else currDist / prevDist


                    // Once rotate, resize or zoom is picked, the mode is neither NONE nor
                    // DRAG_POSITION, so the choice holds for the rest of the gesture; a drag that
                    // gains a second finger is re-evaluated here.
                    if (modeState.value == GestureMode.NONE || modeState.value == GestureMode.DRAG_POSITION) {
                        val width = size.width.toFloat()
                        val height = size.height.toFloat()
                        val params = parametersState.value
                        val cx = params.positionX * width
                        val cy = params.positionY * height
                        // The normalized position and size become pixels, and the half-size is
                        // never below 150 px, e.g. size 0.2 on a 2000 px height gives 200 px, so
                        // rotate under 60 px and resize under 400 px.
                        val focusHalfSize = max(params.size * height * 0.5f, 150f)
                        val theta = params.angle
                        val gx = centroid.x - cx
                        val gy = centroid.y - cy
                        val distance : Float =  when (params.mode) {
                            // Distance from the focus line, measured along its normal
                            BlurMode.LINEAR -> {
                                // Perpendicular distance from the centroid to the line through the
                                // focus centre at angle theta.
                                abs(-gx * sin(theta) + gy * cos(theta))
                            }
                            BlurMode.RADIAL -> {
                                sqrt(gx * gx + gy * gy)

                            }
                        }

                        // Bands of distance from the focus: under 0.3x focusHalfSize rotates, under
                        // 2x resizes, anything farther zooms. With focusHalfSize 150: under 45 px
                        // rotates, under 300 px resizes.
                        modeState.value = when {
                            distance < focusHalfSize * 0.3f-> GestureMode.ROTATE
                            distance < focusHalfSize * 2f -> GestureMode.PINCH_SIZE
                            else -> GestureMode.PINCH_ZOOM
                        }
                        // The next ROTATE event then records a fresh baseline angle instead of
                        // rotating.
                        rotationStarted = false
                    }

                    // Handle the Gesture
                    when (modeState.value) {
                        GestureMode.PINCH_SIZE -> {
                            // Damped scale: 1 + (scale - 1) * 0.3
                            sizeScale *= 1f + (scale - 1f) * 0.3f
                            val newSize = (startParams.size * sizeScale)
                                .coerceIn(BlurParameters.MIN_SIZE, BlurParameters.MAX_SIZE)
                            parametersSink.value(parametersState.value.copy(size = newSize))
                        }


                        GestureMode.ROTATE -> {
                            // The first rotate event only records the baseline, and later events
                            // add the change since then to the starting angle.
                            if (!rotationStarted) {
                                startAngle = pointerAngle
                                rotationStarted = true
                            } else {
                                // Relative rotation
                                val deltaAngle = pointerAngle - startAngle
                                val newRotation = startParams.angle + deltaAngle
                                parametersSink.value(parametersState.value.copy(angle = newRotation))
                            }
                        }

                        GestureMode.PINCH_ZOOM -> {
                            // Damped scale factor passed to the zoom callback
                            zoomSink.value(1f + (scale - 1f) * 0.5f)
                        }

                        else -> {}
                    }

                } else if(changes.size == 1) {

                    // Dragging starts only while no mode has been chosen yet.
                    if (modeState.value == GestureMode.NONE ) {
                        modeState.value = GestureMode.DRAG_POSITION
                        dragAnchored = false
                    }

                    if (modeState.value == GestureMode.DRAG_POSITION) {
                        // The first drag event sets the anchor without moving anything, so the
                        // focus doesn't jump.
                        if (!dragAnchored) {
                            dragAnchored = true
                            dragAnchor = centroid
                        } else {
                            val change = changes[0]
                            val dx = change.position.x - dragAnchor.x
                            val dy = change.position.y - dragAnchor.y

                            val width = size.width
                            val height = size.height

                            // Linear mapping for 1:1 tracking
                            val newX = (startParams.positionX + dx / width)
                                .coerceIn(0f, 1f)
                            // The offset is converted to a fraction of the view, e.g. dx 100 on a
                            // 1000 px width adds 0.1, then clamped to the view.
                            val newY = (startParams.positionY + dy / height)
                                .coerceIn(0f, 1f)

                            parametersSink.value(parametersState.value.copy(
                                positionX = newX,
                                positionY = newY
                            ))
                        }
                    }
                }

                // Consuming the changes marks them as handled for other pointer handlers.
                changes.forEach { it.consume() }
                // Any release ends the loop, even if other pointers are still down.
                if (event.type == PointerEventType.Release) break
            }

            // Clears the mode so the next gesture starts with a fresh choice.
            modeState.value = GestureMode.NONE
        }
    }
}
