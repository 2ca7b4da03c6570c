/*
 * Semantics block shared by two chip kinds. Kind 0 gives a blur mode chip a selected or
 * not-selected state description and a mode label. Any other kind marks a zoom chip as selected or
 * not and labels it with its zoom.
 */
package app.camera2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChipSemantics implements Function1 {
    public final int kind;
    public final boolean selected;
    /**
     * A String for kind 0 and a ZoomPreset otherwise; a mismatch fails at the cast in invoke.
     */
    public final Object label;

    public ChipSemantics(int kind, Object label, boolean selected) {
        this.kind = kind;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object labelValue = this.label;
        boolean isSelected = this.selected;
        int i = this.kind;
        SemanticsPropertyReceiver sScope = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
                SemanticsPropertiesKt.setStateDescription(sScope, isSelected ? "Selected" : "Not selected");
                SemanticsPropertiesKt.setContentDescription(sScope, ((String) labelValue) + " blur mode");
                return unit;
            default:
                Intrinsics.checkNotNullParameter(sScope, "$this$semantics");
                SemanticsPropertiesKt.setSelected(sScope, isSelected);

                // The suffix is appended straight to the preset's label, so a label of 2 gives the
                // description 2x zoom.
                SemanticsPropertiesKt.setContentDescription(sScope, ((ZoomPreset) labelValue).label.concat("x zoom"));
                return unit;
        }
    }
}
