package app.camera2;

import app.panel.TiltShiftPanelKt;

/**
 * Re-invokes the tilt-shift panel composable with the same modifier and view model when
 * recomposition restarts it.
 */
public final class TiltShiftPanelContent implements B2.e_2 {
    public final r0.l_2 modifier;
    public final EditorViewModel viewModel;
    public final int flags;

    public TiltShiftPanelContent(r0.l_2 modifier, EditorViewModel editorViewModel, int i) {
        this.modifier = modifier;
        this.viewModel = editorViewModel;
        this.flags = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        f0.p_2 composer = (f0.p_2) obj;
        ((Integer) obj2).getClass();
        // The low bit of the captured flags is forced on before the call.
        TiltShiftPanelKt.TiltShiftPanel(this.modifier, this.viewModel, composer, f0.d_2.R(this.flags | 1));
        return o2.n_2.a;
    }
}
