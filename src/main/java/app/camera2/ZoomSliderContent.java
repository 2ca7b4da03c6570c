package app.camera2;

/**
 * Re-invokes the zoom slider composable with its captured arguments during recomposition.
 */
public final class ZoomSliderContent implements B2.e_2 {
    public final float zoom;
    public final r0.l_2 modifier;
    public final int flags;

    public ZoomSliderContent(float f, r0.l_2 modifier, int i) {
        this.zoom = f;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        f0.p_2 composer = (f0.p_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on in the changed flags before they are passed on.
        J2.j_2.i(this.zoom, this.modifier, composer, f0.d_2.R(this.flags | 1));
        return o2.n_2.a;
    }
}
