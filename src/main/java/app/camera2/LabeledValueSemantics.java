package app.camera2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Semantics for a slider; the content description joins the label and the formatted value.
 */
public final class LabeledValueSemantics implements Function1 {
    public final String label;
    public final Function1 formatter;
    public final float value;

    public LabeledValueSemantics(String label, Function1 formatter, float value) {
        this.label = label;
        this.formatter = formatter;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver sScope = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
        Object formattedValue = formatter.invoke(Float.valueOf(value));
        // With label "Blur" and a formatter giving "40%", the text becomes "Blur: 40%".
        SemanticsPropertiesKt.setContentDescription(sScope, label + ": " + formattedValue);
        return Unit.INSTANCE;
    }
}
