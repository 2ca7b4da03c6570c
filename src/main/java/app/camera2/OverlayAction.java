/*
 * One Function1 whose kind picks the job and fixes the type of argument. Kind 0 gives the
 * tilt-shift overlay an accessibility description built from a mode name. Kind 1 draws the overlay
 * for a BlurParameters into a Compose Canvas. Any other kind pushes non-null Locations into a
 * ProducerScope. The drawing maps the normalized parameters onto the canvas: position as fractions
 * of width and height, size as a fraction of height, angle in radians. It rotates the canvas about
 * the focus point, draws every shape in that rotated frame, and undoes the rotation in a finally
 * block.
 */
package app.camera2;

import android.graphics.DashPathEffect;
import android.location.Location;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeAdapter;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.ColorAdapter;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextAdapter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScopeAdapter;
import androidx.compose.ui.graphics.drawscope.StrokeAdapter;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.theme.OverlayColors;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import no.obmevel.tiltshift.effect.BlurParameters;

public final class OverlayAction implements Function1 {
    /**
     * Selects the branch in invoke. The argument must be a String for 0, a BlurParameters for 1
     * and a ProducerScope otherwise, or the cast there throws ClassCastException.
     */
    public final int kind;
    public final Object argument;

    public OverlayAction(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // The String argument is inserted as-is just before the word mode; the rest of the
                // sentence is fixed and describes the drag, pinch and slider gestures.
                SemanticsPropertiesKt.setContentDescription(semantics, "Tilt-shift overlay: " + ((String) this.argument) + " mode. Drag to move focus. Pinch near edges to resize. Pinch near center to rotate. Use sliders in controls panel for alternative adjustment.");
                return unit;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                BlurParameters blurParameters = (BlurParameters) this.argument;
                // Only LINEAR and RADIAL are drawn; a mode outside these two reaches the default
                // branch and throws NoWhenBranchMatchedException.
                switch (blurParameters.getMode()) {
                    case LINEAR: {
                        float width = SizeAdapter.getWidth(DrawScopeAdapter.getSize(drawScope));
                        float height = SizeAdapter.getHeight(DrawScopeAdapter.getSize(drawScope));
                        // Position is a fraction of the canvas. On a 1080 by 1920 canvas,
                        // positionX 0.5 and positionY 0.25 put the focus at (540, 480).
                        float positionX = blurParameters.getPositionX() * width;
                        float positionY = blurParameters.getPositionY() * height;
                        // Half the band's thickness in pixels, taken from the height only. Size
                        // 0.2 on a 1920-pixel-high canvas gives 192, so the band spans 384 pixels.
                        float size = blurParameters.getSize() * height * 0.5f;
                        // 57.295776 is 180/π, which turns the radian angle into the degrees the
                        // rotate call takes.
                        float angle = blurParameters.getAngle() * 57.295776f;
                        long primary = OverlayColors.primary;
                        long secondary = OverlayColors.secondary;
                        long guide = OverlayColors.guide;
                        // Dashes of 20 px followed by 10 px gaps, used for both band edges.
                        PathEffect pathEffect = AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                        // The canvas diagonal (about 2203 for 1080 by 1920) is the half-length of
                        // every line and the depth of each shade. No two points on the canvas are
                        // farther apart than that, so after rotation by any angle about any focus
                        // point the shapes still reach past the canvas edges.
                        float diagonal = (float) Math.sqrt((height * height) + (width * width));
                        float outerDp = 4;
                        // The dp stroke widths are converted with the draw scope's density, so
                        // strokes keep the same physical thickness across screens.
                        float outerStroke = DrawScopeAdapter.toPx(drawScope, outerDp);
                        float innerDp = 2;
                        float innerStroke = DrawScopeAdapter.toPx(drawScope, innerDp);
                        float centerInnerDp = 3;
                        float centerInnerStroke = DrawScopeAdapter.toPx(drawScope, centerInnerDp);
                        float centerOuterDp = 5;
                        float centerOuterStroke = DrawScopeAdapter.toPx(drawScope, centerOuterDp);
                        long center = OffsetKt.Offset(positionX, positionY);
                        DrawContext drawContext = drawScope.getDrawContext();
                        // The size is captured before the rotation and written back together with
                        // the canvas restore. This keeps the transform change from carrying into
                        // whatever this scope draws next, even if a draw call throws.
                        long savedSize = DrawContextAdapter.getSize(drawContext);
                        drawContext.getCanvas().save();
                        try {
                            // Rotate the whole overlay around the focus point
                            DrawContextAdapter.rotate(drawContext.getTransform(), angle, center);
                            float left = positionX - diagonal;
                            float top = positionY - size;
                            float shadeWidth = diagonal * 2;
                            // Shaded areas above and below the focus band
                            DrawScopeAdapter.drawRect(drawScope, guide, OffsetKt.Offset(left, top - diagonal), SizeKt.Size(shadeWidth, diagonal), 120);
                            float bottom = positionY + size;
                            DrawScopeAdapter.drawRect(drawScope, guide, OffsetKt.Offset(left, bottom), SizeKt.Size(shadeWidth, diagonal), 120);
                            float right = diagonal + positionX;
                            // Dashed band edges
                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(left, top), OffsetKt.Offset(right, top), outerStroke, pathEffect, 464);
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(left, top), OffsetKt.Offset(right, top), innerStroke, pathEffect, 464);
                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(left, bottom), OffsetKt.Offset(right, bottom), outerStroke, pathEffect, 464);
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(left, bottom), OffsetKt.Offset(right, bottom), innerStroke, pathEffect, 464);
                            // Solid center line
                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(left, positionY), OffsetKt.Offset(right, positionY), centerOuterStroke, null, 496);
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(left, positionY), OffsetKt.Offset(right, positionY), centerInnerStroke, null, 496);
                            // The focus ring has a fixed 30 dp radius, independent of the band
                            // size. Like the lines, it is drawn as a secondary outline under a
                            // half-alpha primary ring.
                            float radius = DrawScopeAdapter.toPx(drawScope, 30);
                            DrawScopeAdapter.drawCircle(drawScope, secondary, radius, OffsetKt.Offset(positionX, positionY), new StrokeAdapter(DrawScopeAdapter.toPx(drawScope, outerDp), 0.0f, 0, 0, null, 30), 104);
                            DrawScopeAdapter.drawCircle(drawScope, ColorAdapter.copy(0.5f, primary), radius, OffsetKt.Offset(positionX, positionY), new StrokeAdapter(DrawScopeAdapter.toPx(drawScope, innerDp), 0.0f, 0, 0, null, 30), 104);
                            // Rotation handle above the circle
                            float handleLength = DrawScopeAdapter.toPx(drawScope, 15);
                            float circleTop = positionY - radius;
                            // The handle runs from 15 dp to 5 dp above the ring's top, a 10 dp
                            // segment with a 5 dp gap. At density 3 the radius is 90 px, and the
                            // handle spans from 45 px to 15 px above circleTop.
                            float handleStart = circleTop - handleLength;

                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(positionX, handleStart), OffsetKt.Offset(positionX, circleTop - DrawScopeAdapter.toPx(drawScope, centerOuterDp)), DrawScopeAdapter.toPx(drawScope, centerOuterDp), null, 496);
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(positionX, handleStart), OffsetKt.Offset(positionX, circleTop - DrawScopeAdapter.toPx(drawScope, centerOuterDp)), DrawScopeAdapter.toPx(drawScope, centerInnerDp), null, 496);
                        } finally {
                            drawContext.getCanvas().restore();
                            DrawContextAdapter.setSize(drawContext, savedSize);
                        }
                        break;
                    }
                    case RADIAL: {
                        float width = SizeAdapter.getWidth(DrawScopeAdapter.getSize(drawScope));
                        float height = SizeAdapter.getHeight(DrawScopeAdapter.getSize(drawScope));
                        float positionX = blurParameters.getPositionX() * width;
                        float positionY = blurParameters.getPositionY() * height;
                        // Same mapping as the linear branch; here size is the ellipse's semi-axis
                        // along its height.
                        float size = blurParameters.getSize() * height * 0.5f;
                        float angle = blurParameters.getAngle() * 57.295776f;
                        long primary = OverlayColors.primary;
                        long secondary = OverlayColors.secondary;
                        PathEffect pathEffect = AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{15.0f, 8.0f}, 0.0f));
                        float ovalHeight = size * 2;
                        // Ellipse height is size×2, which is the blur size times the canvas
                        // height, and width follows the aspect ratio. Size 0.2, height 1920 and
                        // aspect 1.5 give an ellipse 576 wide by 384 high.
                        float ovalWidth = blurParameters.getAspectRatio() * ovalHeight;
                        long center = OffsetKt.Offset(positionX, positionY);
                        DrawContext drawContext = drawScope.getDrawContext();
                        long savedSize = DrawContextAdapter.getSize(drawContext);
                        drawContext.getCanvas().save();
                        try {
                            // Rotate the whole overlay around the focus point
                            DrawContextAdapter.rotate(drawContext.getTransform(), angle, center);
                            // The top-left corner is chosen so the ellipse is centred on the focus
                            // point.
                            float ovalLeft = positionX - ovalWidth / 2;
                            float ovalTop = positionY - ovalHeight / 2;
                            // Sharp focus ellipse
                            DrawScopeAdapter.drawOval(drawScope, secondary, OffsetKt.Offset(ovalLeft, ovalTop), SizeKt.Size(ovalWidth, ovalHeight), 1.0f, new StrokeAdapter(DrawScopeAdapter.toPx(drawScope, 5), 0.0f, 0, 0, null, 30), null, 3);
                            DrawScopeAdapter.drawOval(drawScope, primary, OffsetKt.Offset(ovalLeft, ovalTop), SizeKt.Size(ovalWidth, ovalHeight), 1.0f, new StrokeAdapter(DrawScopeAdapter.toPx(drawScope, 3), 0.0f, 0, 0, null, 30), null, 3);
                            // Dashed falloff ellipse
                            float falloffScale = blurParameters.getFalloff() + 1.0f;
                            // Adding one to falloff scales both axes. Falloff 0 draws the dashed
                            // ellipse over the sharp one, and falloff 0.5 makes it 1.5 times wider
                            // and higher (864 by 576 in the example above).
                            float falloffWidth = ovalWidth * falloffScale;
                            float falloffLeft = positionX - falloffWidth / 2;
                            float falloffHeight = falloffScale * ovalHeight;
                            float falloffTop = positionY - falloffHeight / 2;
                            // Shorter 15 px dashes with 8 px gaps distinguish the falloff bound
                            // from the solid sharp edge.
                            DrawScopeAdapter.drawOval(drawScope, secondary, OffsetKt.Offset(falloffLeft, falloffTop), SizeKt.Size(falloffWidth, falloffHeight), 1.0f, new StrokeAdapter(DrawScopeAdapter.toPx(drawScope, 4), 0.0f, 0, 0, pathEffect, 14), null, 3);
                            DrawScopeAdapter.drawOval(drawScope, ColorAdapter.copy(0.5f, primary), OffsetKt.Offset(falloffLeft, falloffTop), SizeKt.Size(falloffWidth, falloffHeight), 1.0f, new StrokeAdapter(DrawScopeAdapter.toPx(drawScope, 2), 0.0f, 0, 0, pathEffect, 14), null, 3);
                            // Crosshair at the center
                            float crossHalf = DrawScopeAdapter.toPx(drawScope, 20);
                            // The crosshair arms reach 20 dp from the centre in each direction,
                            // drawn in the rotated frame so they turn with the ellipse.
                            float crossLeft = positionX - crossHalf;
                            float crossRight = positionX + crossHalf;
                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(crossLeft, positionY), OffsetKt.Offset(crossRight, positionY), DrawScopeAdapter.toPx(drawScope, 4), null, 496);
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(crossLeft, positionY), OffsetKt.Offset(crossRight, positionY), DrawScopeAdapter.toPx(drawScope, 2), null, 496);
                            float crossTop = positionY - crossHalf;
                            float crossBottom = crossHalf + positionY;
                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(positionX, crossTop), OffsetKt.Offset(positionX, crossBottom), DrawScopeAdapter.toPx(drawScope, 4), null, 496);
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(positionX, crossTop), OffsetKt.Offset(positionX, crossBottom), DrawScopeAdapter.toPx(drawScope, 2), null, 496);
                            // Rotation handle above the ellipse
                            DrawScopeAdapter.drawLine(drawScope, secondary, OffsetKt.Offset(positionX, ovalTop - DrawScopeAdapter.toPx(drawScope, 5)), OffsetKt.Offset(positionX, ovalTop - DrawScopeAdapter.toPx(drawScope, 20)), DrawScopeAdapter.toPx(drawScope, 5), null, 496);
                            // Both handle lines run from 5 dp to 20 dp above ovalTop, with a 5 dp
                            // secondary stroke under a 3 dp primary one. Since ovalTop is in the
                            // rotated frame, the handle stays at the end of the ellipse's height
                            // axis as it turns.
                            DrawScopeAdapter.drawLine(drawScope, primary, OffsetKt.Offset(positionX, ovalTop - DrawScopeAdapter.toPx(drawScope, 5)), OffsetKt.Offset(positionX, ovalTop - DrawScopeAdapter.toPx(drawScope, 20)), DrawScopeAdapter.toPx(drawScope, 3), null, 496);
                        } finally {
                            drawContext.getCanvas().restore();
                            DrawContextAdapter.setSize(drawContext, savedSize);
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            default: {
                Location location = (Location) obj;
                // A null Location is skipped. offer does not suspend and its boolean result is not
                // read, so a location the channel cannot take at once is not delivered.
                if (location != null) {
                    ((SendChannel) ((ProducerScope) this.argument)).offer(location);

                }
                return unit;
            }
        }
    }
}
