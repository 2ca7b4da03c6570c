package app.camera2;

import B2.Function1;
import C2.Intrinsics;
import o2.Unit;

/**
 * Semantics block for the capture button; the state description is added only while processing is
 * true.
 */
public final class CaptureSemantics implements Function1 {
    public final boolean processing;

    public CaptureSemantics(boolean processing) {
        this.processing = processing;
    }

    @Override
    public final Object invoke(Object obj) {
        U0.h_2 sScope = (U0.h_2) obj;
        Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
        U0.q_2.c(sScope, "Capture photo with tilt-shift effect");
        if (this.processing) {
            U0.q_2.e(sScope, "Processing photo");
        }
        return Unit.INSTANCE;
    }
}
