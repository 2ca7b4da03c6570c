package app.camera2;

import B2.Function1;
import C2.Intrinsics;
import I2.KProperty;
import o2.Unit;

/**
 * Semantics for a selectable chip; kind 0 expects a String label for a blur mode, any other kind
 * expects a ZoomPreset.
 */
public final class BlurModeSemantics implements Function1 {
    public final int kind;
    public final boolean selected;
    public final Object label;

    public BlurModeSemantics(int idx, Object modeLabel, boolean highlight) {
        this.kind = idx;
        this.selected = highlight;
        this.label = modeLabel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object labelValue = this.label;
        boolean isSelected = this.selected;
        int i = this.kind;
        U0.h_2 sScope = (U0.h_2) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
                U0.q_2.e(sScope, isSelected ? "Selected" : "Not selected");
                U0.q_2.c(sScope, ((String) labelValue) + " blur mode");
                return unit;
            default:
                Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
                KProperty[] properties = U0.q_2.a;
                U0.r_2 key = U0.o_2.x;
                KProperty property = U0.q_2.a[19];
                // The selected flag is written through the semantics key directly rather than as a
                // text state description.
                key.a(sScope, isSelected);
                // A preset label "2" is read out as "2x zoom".
                U0.q_2.c(sScope, ((ZoomPreset) labelValue).label.concat("x zoom"));
                return unit;
        }
    }
}
