package app.camera2;

import android.graphics.DashPathEffect;
import android.location.Location;

import app.theme.OverlayColors;
import no.obmevel.tiltshift.effect.BlurParameters;

/**
 * Each instance carries one behaviour chosen by kind; argument's type depends on kind: a mode name
 * for 0, BlurParameters for 1, otherwise the location callback target.
 */
public final class OverlayAction implements B2.c_2 {
    public final int kind;
    public final Object argument;

    public OverlayAction(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object i(Object obj) {
        o2.n_2 unit = o2.n_2.a;
        switch (this.kind) {
            case 0: {
                U0.h_2 semantics = (U0.h_2) obj;
                C2.i_2.e(semantics, "$this$semantics");
                // The mode name is spliced into the spoken description, so it must be a readable
                // word such as the mode the overlay shows.
                U0.q_2.c(semantics, "Tilt-shift overlay: " + ((String) this.argument) + " mode. Drag to move focus. Pinch near edges to resize. Pinch near center to rotate. Use sliders in controls panel for alternative adjustment.");
                return unit;
            }
            case 1: {
                A0.e_2 drawScope = (A0.e_2) obj;
                C2.i_2.e(drawScope, "$this$Canvas");
                BlurParameters blurParameters = (BlurParameters) this.argument;
                switch (blurParameters.getMode()) {
                    case LINEAR: {
                        // Positions and size in BlurParameters are fractions of the canvas, so
                        // they are scaled to pixels here; size is relative to height only.
                        float width = x0.f_2.d(drawScope.b());
                        float height = x0.f_2.b(drawScope.b());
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
                        y0.h_2 pathEffect = new y0.h_2(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                        // Lines and shaded areas extend one diagonal each way so that after
                        // rotation by any angle they still reach past every canvas edge.
                        float diagonal = (float) Math.sqrt((height * height) + (width * width));
                        float outerDp = 4;
                        float outerStroke = drawScope.B(outerDp);
                        float innerDp = 2;
                        float innerStroke = drawScope.B(innerDp);
                        float centerInnerDp = 3;
                        float centerInnerStroke = drawScope.B(centerInnerDp);
                        float centerOuterDp = 5;
                        float centerOuterStroke = drawScope.B(centerOuterDp);
                        long center = A.o_2.c(positionX, positionY);
                        A0.b_2 drawContext = drawScope.N();
                        long savedSize = drawContext.o();
                        // The canvas state is saved before rotating and restored in finally, so
                        // the rotation cannot leak into later drawing even if a draw call throws.
                        drawContext.i().g();
                        try {
                            // Rotate the whole overlay around the focus point
                            ((a3.a) drawContext.I).z(angle, center);
                            float left = positionX - diagonal;
                            float top = positionY - size;
                            float shadeWidth = diagonal * 2;
                            // Shaded areas above and below the focus band
                            A0.e_2.Y(drawScope, guide, A.o_2.c(left, top - diagonal), J2.j_2.d(shadeWidth, diagonal), 120);
                            float bottom = positionY + size;
                            A0.e_2.Y(drawScope, guide, A.o_2.c(left, bottom), J2.j_2.d(shadeWidth, diagonal), 120);
                            float right = diagonal + positionX;
                            // Dashed band edges
                            A0.e_2.H(drawScope, secondary, A.o_2.c(left, top), A.o_2.c(right, top), outerStroke, pathEffect, 464);
                            A0.e_2.H(drawScope, primary, A.o_2.c(left, top), A.o_2.c(right, top), innerStroke, pathEffect, 464);
                            A0.e_2.H(drawScope, secondary, A.o_2.c(left, bottom), A.o_2.c(right, bottom), outerStroke, pathEffect, 464);
                            A0.e_2.H(drawScope, primary, A.o_2.c(left, bottom), A.o_2.c(right, bottom), innerStroke, pathEffect, 464);
                            // Solid center line
                            A0.e_2.H(drawScope, secondary, A.o_2.c(left, positionY), A.o_2.c(right, positionY), centerOuterStroke, null, 496);
                            A0.e_2.H(drawScope, primary, A.o_2.c(left, positionY), A.o_2.c(right, positionY), centerInnerStroke, null, 496);
                            float radius = drawScope.B(30);
                            A0.e_2.q(drawScope, secondary, radius, A.o_2.c(positionX, positionY), new A0.h_2(drawScope.B(outerDp), 0.0f, 0, 0, null, 30), 104);
                            A0.e_2.q(drawScope, y0.q_2.b(0.5f, primary), radius, A.o_2.c(positionX, positionY), new A0.h_2(drawScope.B(innerDp), 0.0f, 0, 0, null, 30), 104);
                            // Rotation handle above the circle
                            float handleLength = drawScope.B(15);
                            float circleTop = positionY - radius;
                            float handleStart = handleLength + circleTop;
                            // The handle ends one center stroke width above the circle so it does
                            // not touch the circle's outline.
                            A0.e_2.H(drawScope, secondary, A.o_2.c(positionX, handleStart), A.o_2.c(positionX, circleTop - drawScope.B(centerOuterDp)), drawScope.B(centerOuterDp), null, 496);
                            A0.e_2.H(drawScope, primary, A.o_2.c(positionX, handleStart), A.o_2.c(positionX, circleTop - drawScope.B(centerOuterDp)), drawScope.B(centerInnerDp), null, 496);
                        } finally {
                            // Restore and size reset must stay in this order, mirroring the save
                            // done before the try.
                            drawContext.i().b();
                            drawContext.F(savedSize);
                        }
                        break;
                    }
                    case RADIAL: {
                        float width = x0.f_2.d(drawScope.b());
                        float height = x0.f_2.b(drawScope.b());
                        float positionX = blurParameters.getPositionX() * width;
                        float positionY = blurParameters.getPositionY() * height;
                        float size = blurParameters.getSize() * height * 0.5f;
                        float angle = blurParameters.getAngle() * 57.295776f;
                        long primary = OverlayColors.primary;
                        long secondary = OverlayColors.secondary;
                        y0.h_2 pathEffect = new y0.h_2(new DashPathEffect(new float[]{15.0f, 8.0f}, 0.0f));
                        float ovalHeight = size * 2;
                        // Ellipse width follows the aspect ratio times its height, so ratio 1
                        // draws a circle of diameter twice the size.
                        float ovalWidth = blurParameters.getAspectRatio() * ovalHeight;
                        long center = A.o_2.c(positionX, positionY);
                        A0.b_2 drawContext = drawScope.N();
                        long savedSize = drawContext.o();
                        drawContext.i().g();
                        try {
                            // Rotate the whole overlay around the focus point
                            ((a3.a) drawContext.I).z(angle, center);
                            float ovalLeft = positionX - ovalWidth / 2;
                            float ovalTop = positionY - ovalHeight / 2;
                            // Sharp focus ellipse
                            drawScope.U(secondary, A.o_2.c(ovalLeft, ovalTop), J2.j_2.d(ovalWidth, ovalHeight), 1.0f, new A0.h_2(drawScope.B(5), 0.0f, 0, 0, null, 30), null, 3);
                            drawScope.U(primary, A.o_2.c(ovalLeft, ovalTop), J2.j_2.d(ovalWidth, ovalHeight), 1.0f, new A0.h_2(drawScope.B(3), 0.0f, 0, 0, null, 30), null, 3);
                            // Dashed falloff ellipse
                            float falloffScale = blurParameters.getFalloff() + 1.0f;
                            float falloffWidth = ovalWidth * falloffScale;
                            float falloffLeft = positionX - falloffWidth / 2;
                            float falloffHeight = falloffScale * ovalHeight;
                            float falloffTop = positionY - falloffHeight / 2;
                            drawScope.U(secondary, A.o_2.c(falloffLeft, falloffTop), J2.j_2.d(falloffWidth, falloffHeight), 1.0f, new A0.h_2(drawScope.B(4), 0.0f, 0, 0, pathEffect, 14), null, 3);
                            drawScope.U(y0.q_2.b(0.5f, primary), A.o_2.c(falloffLeft, falloffTop), J2.j_2.d(falloffWidth, falloffHeight), 1.0f, new A0.h_2(drawScope.B(2), 0.0f, 0, 0, pathEffect, 14), null, 3);
                            // Crosshair at the center
                            float crossHalf = drawScope.B(20);
                            float crossLeft = positionX - crossHalf;
                            float crossRight = positionX + crossHalf;
                            A0.e_2.H(drawScope, secondary, A.o_2.c(crossLeft, positionY), A.o_2.c(crossRight, positionY), drawScope.B(4), null, 496);
                            A0.e_2.H(drawScope, primary, A.o_2.c(crossLeft, positionY), A.o_2.c(crossRight, positionY), drawScope.B(2), null, 496);
                            float crossTop = positionY - crossHalf;
                            float crossBottom = crossHalf + positionY;
                            A0.e_2.H(drawScope, secondary, A.o_2.c(positionX, crossTop), A.o_2.c(positionX, crossBottom), drawScope.B(4), null, 496);
                            A0.e_2.H(drawScope, primary, A.o_2.c(positionX, crossTop), A.o_2.c(positionX, crossBottom), drawScope.B(2), null, 496);
                            // Rotation handle above the ellipse
                            A0.e_2.H(drawScope, secondary, A.o_2.c(positionX, ovalTop - drawScope.B(5)), A.o_2.c(positionX, ovalTop - drawScope.B(20)), drawScope.B(5), null, 496);
                            A0.e_2.H(drawScope, primary, A.o_2.c(positionX, ovalTop - drawScope.B(5)), A.o_2.c(positionX, ovalTop - drawScope.B(20)), drawScope.B(3), null, 496);
                        } finally {
                            drawContext.i().b();
                            drawContext.F(savedSize);
                        }
                        break;
                    }
                    default:
                        // Only the two listed modes have an overlay; any other mode value reaches
                        // this throw.
                        throw new L2.o_2();
                }
                return unit;
            }
            default: {
                Location location = (Location) obj;
                // A null location is ignored and the callback is not invoked.
                if (location != null) {
                    ((N2.p_2) ((N2.q_2) this.argument)).o(location);
                }
                return unit;
            }
        }
    }
}
