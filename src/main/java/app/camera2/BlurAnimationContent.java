package app.camera2;

import android.graphics.Bitmap;

import androidx.compose.foundation.BorderModifierNodeElement;

import B2.Function0;
import B2.Function1;
import B2.Function3;
import C2.Intrinsics;
import controls.CameraControls;
import f0.ComposerImpl;
import f0.MutableState;
import no.obmevel.tiltshift.effect.BlurParameters;
import o2.Unit;
import r0.Modifier;

/**
 * AnimatedVisibility content; kind 0 shows the control panel with the view model as first field,
 * any other kind shows a thumbnail of a Bitmap that may be null.
 */
public final class BlurAnimationContent implements Function3 {
    public final int kind;
    public final Object bitmapOrViewModel;
    public final Object photoClick;

    public BlurAnimationContent(Object bitmapOrViewModel, int idx, Object photoClick) {
        this.kind = idx;
        this.bitmapOrViewModel = bitmapOrViewModel;
        this.photoClick = photoClick;
    }

    @Override
    public final Object invoke(Object obj, final Object composer, Object intVal) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                P.i_2 scope = (P.i_2) obj;
                ComposerImpl c = (ComposerImpl) composer;
                ((Number) intVal).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                BlurParameters params = (BlurParameters) ((MutableState) this.photoClick).getValue();
                // Group keys let the remembered callbacks keep their slots across recompositions;
                // each U must be closed by q(false).
                c.U(-234167367);
                TiltShiftViewModel viewModel = (TiltShiftViewModel) this.bitmapOrViewModel;
                // h reports whether the view model differs from the one stored in the slot.
                boolean hasKey = c.h(viewModel);
                Object next = c.L();
                f0.O_2 empty = f0.l_2.a;
                // Recreate the remembered callback when the view model changed or nothing is cached yet
                if (hasKey || next == empty) {
                    next = new ViewModelCallback(viewModel, 3);
                    c.d0(next);
                }
                Function1 lambda = (Function1) next;
                c.q(false);
                c.U(-234163650);
                boolean hasKey2 = c.h(viewModel);
                Object next2 = c.L();
                // The action is rebuilt under the same rule as the callback above, so both follow
                // the current view model.
                if (hasKey2 || next2 == empty) {
                    next2 = new ViewModelAction(viewModel, 6);
                    c.d0(next2);
                }
                Function0 lambda2 = (Function0) next2;
                c.q(false);
                CameraControls.ControlPanel(params, lambda, lambda2, null, c, 0);
                return unit;
            }
            default: {
                P.i_2 scope = (P.i_2) obj;
                ComposerImpl c = (ComposerImpl) composer;
                ((Number) intVal).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                Bitmap bitmap = (Bitmap) this.bitmapOrViewModel;
                // A null bitmap leaves the slot empty and shows no thumbnail.
                if (bitmap != null) {
                    y0.e_2 bitmapPainter = new y0.e_2(bitmap);
                    M0.f_2 right = M0.g_2.a;
                    Modifier size = A.o_2.i(androidx.compose.foundation.layout.c_2.f(r0.i_2.a, 52),
                            W.e_2.a(10.0f));
                    long color = y0.q_2.d;
                    W.d_2 shape = W.e_2.a(10.0f);
                    y0.J_2 brush = new y0.J_2(color);
                    // A 2-wide white border with the same 10 dp rounded shape as the clip, so the
                    // outline follows the corners.
                    Modifier mod = size.c(new BorderModifierNodeElement(2, brush, shape));
                    x.c_2.b(bitmapPainter, "Last captured photo. Tap to open in viewer.",
                            androidx.compose.foundation.a.e(mod, false, new U0.f_2(0), (Function0) this.photoClick, 3), right, c, 24624);
                }
                return unit;
            }
        }
    }
}
