package app.camera2;

import B2.Function1;
import C2.Intrinsics;
import o2.Unit;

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
        U0.h_2 sScope = (U0.h_2) obj;
        Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
        Object invoke = formatter.invoke(Float.valueOf(value));
        // With label "Blur" and a formatter giving "40%", the text becomes "Blur: 40%".
        U0.q_2.c(sScope, label + ": " + invoke);
        return Unit.INSTANCE;
    }
}
