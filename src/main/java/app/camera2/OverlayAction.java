package app.camera2;

import android.graphics.DashPathEffect;
import android.location.Location;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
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

/**
 * Each instance carries one behaviour chosen by kind; argument's type depends on kind: a mode name
 * for 0, BlurParameters for 1, otherwise the location callback target.
 */
public final class OverlayAction implements Function1 {
    public final int kind;
    public final Object argument;

    public OverlayAction(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // The mode name is spliced into the spoken description, so it must be a readable
                // word such as the mode the overlay shows.
                SemanticsPropertiesKt.setContentDescription(semantics, "Tilt-shift overlay: " + ((String) this.argument) + " mode. Drag to move focus. Pinch near edges to resize. Pinch near center to rotate. Use sliders in controls panel for alternative adjustment.");
                return unit;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                BlurParameters blurParameters = (BlurParameters) this.argument;
                switch (blurParameters.getMode()) {
                    case LINEAR: {
                        // Positions and size in BlurParameters are fractions of the canvas, so
                        // they are scaled to pixels here; size is relative to height only.
                        float width = x0.f_2.d(A0.e_2.b(drawScope));
                        float height = x0.f_2.b(A0.e_2.b(drawScope));
                        float positionX = blurParameters.getPositionX() * width;
                        float positionY = blurParameters.getPositionY() * height;
                        // Size is a fraction of height split across both sides, so 0.4 on a 1000
                        // px tall canvas gives a band 200 px above and below the center.
                        float size = blurParameters.getSize() * height * 0.5f;
                        // Angle is stored in radians and the canvas rotation wants degrees;
                        // 57.295776 is 180 over pi, so 0.5 rad becomes about 28.6 degrees.
                        float angle = blurParameters.getAngle() * 57.295776f;
                        long primary = OverlayColors.primary;
                        long secondary = OverlayColors.secondary;
                        long guide = OverlayColors.guide;
                        PathEffect pathEffect = AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                        // Lines and shaded areas extend one diagonal each way so that after
                        // rotation by any angle they still reach past every canvas edge.
                        float diagonal = (float) Math.sqrt((height * height) + (width * width));
                        float outerDp = 4;
                        float outerStroke = A0.e_2.B(drawScope, outerDp);
                        float innerDp = 2;
                        float innerStroke = A0.e_2.B(drawScope, innerDp);
                        float centerInnerDp = 3;
                        float centerInnerStroke = A0.e_2.B(drawScope, centerInnerDp);
                        float centerOuterDp = 5;
                        float centerOuterStroke = A0.e_2.B(drawScope, centerOuterDp);
                        long center = OffsetKt.Offset(positionX, positionY);
                        DrawContext drawContext = drawScope.getDrawContext();
                        long savedSize = A0.b_2.o(drawContext);
                        // The canvas state is saved before rotating and restored in finally, so
                        // the rotation cannot leak into later drawing even if a draw call throws.
                        drawContext.getCanvas().save();
                        try {
                            // Rotate the whole overlay around the focus point
                            A0.b_2.z(drawContext.getTransform(), angle, center);
                            float left = positionX - diagonal;
                            float top = positionY - size;
                            float shadeWidth = diagonal * 2;
                            // Shaded areas above and below the focus band
                            A0.e_2.Y(drawScope, guide, OffsetKt.Offset(left, top - diagonal), SizeKt.Size(shadeWidth, diagonal), 120);
                            float bottom = positionY + size;
                            A0.e_2.Y(drawScope, guide, OffsetKt.Offset(left, bottom), SizeKt.Size(shadeWidth, diagonal), 120);
                            float right = diagonal + positionX;
                            // Dashed band edges
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(left, top), OffsetKt.Offset(right, top), outerStroke, pathEffect, 464);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(left, top), OffsetKt.Offset(right, top), innerStroke, pathEffect, 464);
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(left, bottom), OffsetKt.Offset(right, bottom), outerStroke, pathEffect, 464);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(left, bottom), OffsetKt.Offset(right, bottom), innerStroke, pathEffect, 464);
                            // Solid center line
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(left, positionY), OffsetKt.Offset(right, positionY), centerOuterStroke, null, 496);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(left, positionY), OffsetKt.Offset(right, positionY), centerInnerStroke, null, 496);
                            float radius = A0.e_2.B(drawScope, 30);
                            A0.e_2.q(drawScope, secondary, radius, OffsetKt.Offset(positionX, positionY), new A0.h_2(A0.e_2.B(drawScope, outerDp), 0.0f, 0, 0, null, 30), 104);
                            A0.e_2.q(drawScope, y0.q_2.b(0.5f, primary), radius, OffsetKt.Offset(positionX, positionY), new A0.h_2(A0.e_2.B(drawScope, innerDp), 0.0f, 0, 0, null, 30), 104);
                            // Rotation handle above the circle
                            float handleLength = A0.e_2.B(drawScope, 15);
                            float circleTop = positionY - radius;
                            float handleStart = circleTop - handleLength;

                            // The handle ends one center stroke width above the circle so it does
                            // not touch the circle's outline.
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(positionX, handleStart), OffsetKt.Offset(positionX, circleTop - A0.e_2.B(drawScope, centerOuterDp)), A0.e_2.B(drawScope, centerOuterDp), null, 496);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(positionX, handleStart), OffsetKt.Offset(positionX, circleTop - A0.e_2.B(drawScope, centerOuterDp)), A0.e_2.B(drawScope, centerInnerDp), null, 496);
                        } finally {
                            // Restore and size reset must stay in this order, mirroring the save
                            // done before the try.
                            drawContext.getCanvas().restore();
                            A0.b_2.F(drawContext, savedSize);
                        }
                        break;
                    }
                    case RADIAL: {
                        float width = x0.f_2.d(A0.e_2.b(drawScope));
                        float height = x0.f_2.b(A0.e_2.b(drawScope));
                        float positionX = blurParameters.getPositionX() * width;
                        float positionY = blurParameters.getPositionY() * height;
                        float size = blurParameters.getSize() * height * 0.5f;
                        float angle = blurParameters.getAngle() * 57.295776f;
                        long primary = OverlayColors.primary;
                        long secondary = OverlayColors.secondary;
                        PathEffect pathEffect = AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{15.0f, 8.0f}, 0.0f));
                        float ovalHeight = size * 2;
                        // Ellipse width follows the aspect ratio times its height, so ratio 1
                        // draws a circle of diameter twice the size.
                        float ovalWidth = blurParameters.getAspectRatio() * ovalHeight;
                        long center = OffsetKt.Offset(positionX, positionY);
                        DrawContext drawContext = drawScope.getDrawContext();
                        long savedSize = A0.b_2.o(drawContext);
                        drawContext.getCanvas().save();
                        try {
                            // Rotate the whole overlay around the focus point
                            A0.b_2.z(drawContext.getTransform(), angle, center);
                            float ovalLeft = positionX - ovalWidth / 2;
                            float ovalTop = positionY - ovalHeight / 2;
                            // Sharp focus ellipse
                            A0.e_2.U(drawScope, secondary, OffsetKt.Offset(ovalLeft, ovalTop), SizeKt.Size(ovalWidth, ovalHeight), 1.0f, new A0.h_2(A0.e_2.B(drawScope, 5), 0.0f, 0, 0, null, 30), null, 3);
                            A0.e_2.U(drawScope, primary, OffsetKt.Offset(ovalLeft, ovalTop), SizeKt.Size(ovalWidth, ovalHeight), 1.0f, new A0.h_2(A0.e_2.B(drawScope, 3), 0.0f, 0, 0, null, 30), null, 3);
                            // Dashed falloff ellipse
                            float falloffScale = blurParameters.getFalloff() + 1.0f;
                            float falloffWidth = ovalWidth * falloffScale;
                            float falloffLeft = positionX - falloffWidth / 2;
                            float falloffHeight = falloffScale * ovalHeight;
                            float falloffTop = positionY - falloffHeight / 2;
                            A0.e_2.U(drawScope, secondary, OffsetKt.Offset(falloffLeft, falloffTop), SizeKt.Size(falloffWidth, falloffHeight), 1.0f, new A0.h_2(A0.e_2.B(drawScope, 4), 0.0f, 0, 0, pathEffect, 14), null, 3);
                            A0.e_2.U(drawScope, y0.q_2.b(0.5f, primary), OffsetKt.Offset(falloffLeft, falloffTop), SizeKt.Size(falloffWidth, falloffHeight), 1.0f, new A0.h_2(A0.e_2.B(drawScope, 2), 0.0f, 0, 0, pathEffect, 14), null, 3);
                            // Crosshair at the center
                            float crossHalf = A0.e_2.B(drawScope, 20);
                            float crossLeft = positionX - crossHalf;
                            float crossRight = positionX + crossHalf;
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(crossLeft, positionY), OffsetKt.Offset(crossRight, positionY), A0.e_2.B(drawScope, 4), null, 496);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(crossLeft, positionY), OffsetKt.Offset(crossRight, positionY), A0.e_2.B(drawScope, 2), null, 496);
                            float crossTop = positionY - crossHalf;
                            float crossBottom = crossHalf + positionY;
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(positionX, crossTop), OffsetKt.Offset(positionX, crossBottom), A0.e_2.B(drawScope, 4), null, 496);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(positionX, crossTop), OffsetKt.Offset(positionX, crossBottom), A0.e_2.B(drawScope, 2), null, 496);
                            // Rotation handle above the ellipse
                            A0.e_2.H(drawScope, secondary, OffsetKt.Offset(positionX, ovalTop - A0.e_2.B(drawScope, 5)), OffsetKt.Offset(positionX, ovalTop - A0.e_2.B(drawScope, 20)), A0.e_2.B(drawScope, 5), null, 496);
                            A0.e_2.H(drawScope, primary, OffsetKt.Offset(positionX, ovalTop - A0.e_2.B(drawScope, 5)), OffsetKt.Offset(positionX, ovalTop - A0.e_2.B(drawScope, 20)), A0.e_2.B(drawScope, 3), null, 496);
                        } finally {
                            drawContext.getCanvas().restore();
                            A0.b_2.F(drawContext, savedSize);
                        }
                        break;
                    }
                    default:
                        // Only the two listed modes have an overlay; any other mode value reaches
                        // this throw.
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            default: {
                Location location = (Location) obj;
                // A null location is ignored and the callback is not invoked.
                if (location != null) {
                    ((SendChannel) ((ProducerScope) this.argument)).offer(location);

                }
                return unit;
            }
        }
    }
}
