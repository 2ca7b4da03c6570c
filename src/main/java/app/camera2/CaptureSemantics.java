/*
 * Semantics block for the capture button. It always sets a fixed content description, and it adds
 * a processing state description only while processing is true.
 */
package app.camera2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSemantics implements Function1 {
    public final boolean processing;

    public CaptureSemantics(boolean processing) {
        this.processing = processing;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver sScope = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
        SemanticsPropertiesKt.setContentDescription(sScope, "Capture photo with tilt-shift effect");
        // When processing is false, no state description is set, so accessibility services get
        // only the content description.
        if (this.processing) {
            SemanticsPropertiesKt.setStateDescription(sScope, "Processing photo");
        }
        return Unit.INSTANCE;
    }
}
