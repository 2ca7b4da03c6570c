/*
 * Restart lambda for TiltShiftPanel. When Compose re-runs the scope it calls invoke with the
 * Composer and an int that is ignored. The panel is then composed again with the modifier, view
 * model and flags captured at creation.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.panel.TiltShiftPanelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TiltShiftPanelContent implements Function2 {
    public final Modifier modifier;
    public final EditorViewModel viewModel;
    public final int flags;

    public TiltShiftPanelContent(Modifier modifier, EditorViewModel viewModel, int flags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured flags get their lowest bit set and pass through updateChangedFlags before
        // the call, as in the zoom restart lambdas.
        TiltShiftPanelKt.TiltShiftPanel(this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
