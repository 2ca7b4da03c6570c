package app.camera2;

import c0.j0_2;

import B2.Function3;
import C2.Intrinsics;
import f0.ComposerImpl;
import f0.MutableState;
import o2.Unit;
import r0.Modifier;
import theme.OverlayColors;

/**
 * Content of two AnimatedVisibility blocks; kind 0 draws the error banner, any other kind draws
 * the progress indicator, where errorState holds a Boolean.
 */
public final class ErrorAnimationContent implements Function3 {
    public final int kind;
    public final MutableState errorState;

    public ErrorAnimationContent(MutableState state, int idx) {
        this.kind = idx;
        this.errorState = state;
    }

    @Override
    public final Object invoke(Object obj, final Object composer, Object intVal) {
        switch (this.kind) {
            case 0: {
                P.i_2 scope = (P.i_2) obj;
                ComposerImpl c = (ComposerImpl) composer;
                ((Number) intVal).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                r0.b_2 start = r0.a.U;
                Modifier fillMax = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.a.a(
                        A.o_2.i(r0.i_2.a, W.e_2.a(16)), OverlayColors.errorBackground, y0.D_2.a), 24);
                U.s_2 row = U.q_2.a(U.i_2.c, start, c, 48);
                int hash = c.N_3;
                f0.e0_2 localMap = c.m();
                Modifier modifiers = r0.m_2.c(c, fillMax);
                O0.j_2.e.getClass();
                O0.n_2 factory = O0.i_2.b;
                // Node creation follows the layout protocol: create the node when inserting,
                // otherwise reuse it, then set measure policy, locals and modifier.
                c.X();
                if (c.M) {
                    c.l(factory);
                } else {
                    c.g0();
                }
                f0.d_2.O(O0.i_2.e, c, row);
                f0.d_2.O(O0.i_2.d, c, localMap);
                O0.h_2 kProperty2 = O0.i_2.f;
                // The composite hash is rewritten only on insert or when it has changed since the
                // last composition.
                if (c.M || !Intrinsics.areEqual(c.L(), hash)) {
                    G0.a.i(hash, c, hash, kProperty2);
                }
                f0.d_2.O(O0.i_2.c, c, modifiers);
                D0.e_2 imageVector = A.o_2.s();
                long white = y0.q_2.d;
                c0.t_2.a(imageVector, null, androidx.compose.foundation.layout.c_2.f(r0.i_2.a, 32), white, c, 3504, 0);
                A.o_2.f(c, androidx.compose.foundation.layout.c_2.d(r0.i_2.a, 8));
                String message = (String) this.errorState.getValue();
                // A null message still shows the banner with the generic text "Error".
                if (message == null) {
                    message = "Error";
                }
                // Text is white at 14 sp and limited to 3 lines.
                j0_2.a(message, null, white, E2.a.v(14), null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null, null, c, 3456, 3072, 122866);
                // Closes the node opened by X; it must pair with every started row or box.
                c.q(true);
                return Unit.INSTANCE;
            }
            default: {
                P.i_2 scope = (P.i_2) obj;
                ComposerImpl c = (ComposerImpl) composer;
                ((Number) intVal).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // The indicator is drawn only while the flag is false; when true the block emits
                // nothing.
                if (!((Boolean) this.errorState.getValue()).booleanValue()) {
                    Modifier fillMax = androidx.compose.foundation.a.a(A.o_2.i(
                            androidx.compose.foundation.layout.c_2.f(r0.i_2.a, 80), W.e_2.a),
                            OverlayColors.indicatorBackground, y0.D_2.a);
                    M0.o_2 box = U.m_2.e(r0.a.M, false);
                    int hash = c.N_3;
                    f0.e0_2 localMap = c.m();
                    Modifier modifiers = r0.m_2.c(c, fillMax);
                    O0.j_2.e.getClass();
                    O0.n_2 factory = O0.i_2.b;
                    c.X();
                    if (c.M) {
                        c.l(factory);
                    } else {
                        c.g0();
                    }
                    f0.d_2.O(O0.i_2.e, c, box);
                    f0.d_2.O(O0.i_2.d, c, localMap);
                    O0.h_2 kProperty2 = O0.i_2.f;
                    if (c.M || !Intrinsics.areEqual(c.L(), hash)) {
                        G0.a.i(hash, c, hash, kProperty2);
                    }
                    f0.d_2.O(O0.i_2.c, c, modifiers);
                    long white = OverlayColors.indicatorColor;
                    // A 36 dp circular indicator with stroke width 3 inside an 80 dp box.
                    c0.B_2.a(androidx.compose.foundation.layout.c_2.f(r0.i_2.a, 36), white, 3, 0L, 0, c, 390);
                    c.q(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
